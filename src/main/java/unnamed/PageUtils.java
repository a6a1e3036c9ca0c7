/*
 * Gathers static helpers that keep no state of their own: Compose-style group and slot-table
 * plumbing, bit packing of float pairs, HTTP status-line parsing, and extraction of page metadata
 * from HTML. The metadata path runs the HTML through a hand-initialised tree builder into a
 * Document. It then asks findMetaContent, which selects meta tags through selectElements and
 * cleans values with collapseWhitespace, for each field in a fixed order of preference, falling
 * back to page elements and the URL host. moveRange transfers a run of groups with their slots,
 * anchors and source information between two SlotWriter instances, and can remove that run from
 * the source. scaleSize reads sizes and scale factors as two floats in one long, high half first,
 * which is the layout packFloats produces.
 */
package unnamed;

import java.io.StringReader;
import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

import okhttp3.Protocol;
import okhttp3.internal.http.StatusLine;

import org.jsoup.helper.Validate;

public abstract class PageUtils {
    /**
     * Wraps content in a restartable group. Each of the three parameters gets two change bits in
     * dirty (masks 6, 48 and 384), taken from changed when the caller set them and otherwise asked
     * of the composer. When nothing changed the group is skipped; otherwise color and the merged
     * text style are provided around effect.
     */
    public static final void setBackgroundContent(final long color, final TextStyle textStyle, final Effect effect, Composer composer, final int changed) {
        int dirty;
        composer.startGroup(1479790536);
        // Mask 6 clear means the caller left color's state unknown; 4 marks it changed and 2
        // unchanged. The later parameters follow the same pattern, shifted by 3 bits each.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changedLong(color) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(textStyle) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(effect) ? 256 : 128;
        }
        // 147 covers bit 0 plus each parameter's unchanged bit, and 146 is those three unchanged
        // bits alone. Skipping therefore needs all three parameters unchanged, bit 0 clear, and
        // the composer already skipping.
        if ((dirty & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ProvidedValue[] values = new ProvidedValue[2];
            ThemeLocalKey themeLocalKey = TextComposable.localTextStyle;
            // The given textStyle is merged onto the style currently provided under this key, and
            // that merged value is what gets re-provided.
            TextStyle mergedStyle = ((TextStyle) composer.consume(themeLocalKey)).merge(textStyle);
            values[0] = ContentColor.local.provides(new ColorValue(color));
            values[1] = themeLocalKey.provides(mergedStyle);
            // Shifting by 3 moves effect's change bits from 128/256 down to 16/32, and mask 112
            // keeps them in that position for provideValues.
            CompositionLocals.provideValues(values, effect, composer, (dirty >> 3) & 112);
        }
        // endGroup pairs with the startGroup above on both branches. A non-null scope gets a
        // restart block that re-runs this method with the original arguments, including the
        // caller's changed bits rather than dirty.
        ComposeScope scope = composer.endGroup();
        if (scope != null) {
            scope.updateBlock = new BackgroundContentRestart(color, textStyle, effect, changed);
        }
    }

    /**
     * first goes to the high 32 bits and second to the low 32. The mask stops a negative int from
     * sign-extending over the high half; for example, second = -1.0f would otherwise fill bits 32
     * to 63 with ones.
     */
    public static final long packFloats(float first, float second) {
        long high = Float.floatToRawIntBits(first);
        return Float.floatToRawIntBits(second) & 4294967295L | high << 32;
    }

    /**
     * Math.ceil rounds up first, so 2.1f gives 3 and -2.9f gives -2; roundToInt then only
     * converts, and per Kotlin it throws on NaN.
     */
    public static final int ceilToInt(float f) {
        return MathKt.roundToInt((float) Math.ceil(f));
    }

    /**
     * Every run of whitespace or control characters becomes one space and the ends are trimmed, so
     * a newline and tab between a and b give a b. The pattern is compiled on each call.
     */
    public static String collapseWhitespace(final String toCollapse) {

        // Match runs of whitespace and control characters
        Pattern p = Pattern.compile("[\\s\\p{Cc}]+");

        Matcher m = p.matcher(toCollapse);
        return StringsKt.trim(m.replaceAll(" ")).toString();
    }

    /**
     * Arithmetic shift, then keep the low 5 bits, so the result is 0 to 31; for example, value 992
     * with shift 5 gives 31.
     */
    public static final int shiftAndMask5(int value, int shift) {
        return (value >> shift) & 31;
    }

    /**
     * Moves groupSize groups starting at index, together with their slots, into toWriter at its
     * current group. Each group is five ints: offset 1 is tested for marks, offset 2 holds the
     * parent index and offset 4 the data anchor. The method makes the source range contiguous,
     * copies both arrays, rebases parents and data anchors, transfers anchors and source
     * information, optionally removes the range from the source, then updates the node count and
     * cursor. It returns the anchors that moved.
     */
    public static List moveRange(SlotWriter fromWriter, int index, SlotWriter toWriter, boolean updateFromCursor, boolean updateToCursor, boolean removeSourceGroup) {
        boolean anchorsRemoved;
        List movedAnchors;
        HashMap sourceMap;
        int gapStart;
        int groupSize = fromWriter.groupSize(index);
        int end = groupSize + index;
        int dataStart = fromWriter.dataIndex(fromWriter.groups, fromWriter.groupIndexToAddress(index));
        int dataEnd = fromWriter.dataIndex(fromWriter.groups, fromWriter.groupIndexToAddress(end));
        int dataSize = dataEnd - dataStart;
        // Tests two bits in the root's offset-1 field; when they are set, the destination parent
        // is marked at the end. A negative index counts as unset.
        int hasMarks = index >= 0 ? (fromWriter.groups[(fromWriter.groupIndexToAddress(index) * 5) + 1] & 201326592) != 0 ? 1 : 0 : 0;
        // Room is made in the destination first. Its groups and slots arrays are read only
        // afterwards, so the copies target the arrays as the inserts left them.
        toWriter.insertGroups(groupSize);
        toWriter.insertSlots(dataSize, toWriter.currentGroup);
        // Moving both source gaps to the end of the range makes the range contiguous, so index
        // maps straight to its address and one copyInto per array is enough; sourceAddress relies
        // on this.
        if (fromWriter.groupGapStart < end) {
            fromWriter.moveGroupGapTo(end);
        }
        if (fromWriter.slotsGapStart < dataEnd) {
            fromWriter.moveSlotGapTo(dataEnd, end);
        }
        int[] groups = toWriter.groups;
        int current = toWriter.currentGroup;
        int[] sourceGroups = fromWriter.groups;
        int currentAddress = current * 5;
        int sourceAddress = index * 5;
        int sourceEndAddress = end * 5;
        ArraysKt.copyInto(sourceGroups, groups, currentAddress, sourceAddress, sourceEndAddress);
        Object[] slots = toWriter.slots;
        int currentSlot = toWriter.currentSlot;
        ArraysKt.copyInto(fromWriter.slots, slots, currentSlot, dataStart, dataEnd);
        int parent = toWriter.parent;
        // Only the moved root takes the destination parent. Every other moved group has its parent
        // shifted by parentDelta; for example, moving index 10 to current 3 turns a child's parent
        // 10 into 3.
        groups[currentAddress + 2] = parent;
        int parentDelta = current - index;
        int moveEnd = current + groupSize;
        // The slots landed at currentSlot, so each group's anchor is its copied data index plus
        // this difference.
        int dataIndexDelta = currentSlot - toWriter.dataIndex(groups, current);
        int slotsGapOwner = toWriter.slotsGapOwner;
        int slotsGapLen = toWriter.slotsGapLen;
        int slotsCapacity = slots.length;
        int group = current;
        while (group < moveEnd) {
            if (group != current) {
                groups[(group * 5) + 2] = groups[(group * 5) + 2] + parentDelta;
            }
            int dataAnchor = dataIndexDelta + toWriter.dataIndex(groups, group);
            // Only groups up to the gap owner see the real gap start; later groups use 0, so any
            // positive anchor they have is stored end-relative.
            if (slotsGapOwner >= group) {
                gapStart = toWriter.slotsGapStart;
            } else {
                gapStart = 0;
            }
            // Data indexes past the gap are stored relative to the end
            if (dataAnchor > gapStart) {
                // Example: with capacity 20, gap length 5 and anchor 12, the stored value is -(15
                // - 12 + 1) = -4.
                dataAnchor = -(((slotsCapacity - slotsGapLen) - dataAnchor) + 1);
            }
            groups[(group * 5) + 4] = dataAnchor;
            // The gap owner moves along with the walk while it sits on the current group, so an
            // owner inside the moved run ends at moveEnd.
            if (group == slotsGapOwner) {
                slotsGapOwner++;
            }
            group++;
        }
        toWriter.slotsGapOwner = slotsGapOwner;
        // Anchors in [index, end) are cut from the source list, shifted by the same parentDelta as
        // the groups, and inserted into the destination list at the current group's position.
        int startAnchor = ComposeUtils.locateAnchor(fromWriter.anchors, index, fromWriter.getSize());
        int endAnchor = ComposeUtils.locateAnchor(fromWriter.anchors, end, fromWriter.getSize());
        if (startAnchor < endAnchor) {
            ArrayList sourceAnchors = fromWriter.anchors;
            ArrayList moved = new ArrayList(endAnchor - startAnchor);
            for (int i = startAnchor; i < endAnchor; i++) {
                Anchor anchor = (Anchor) sourceAnchors.get(i);
                anchor.location += parentDelta;
                moved.add(anchor);
            }
            int insertAt = ComposeUtils.locateAnchor(toWriter.anchors, toWriter.currentGroup, toWriter.getSize());
            toWriter.anchors.addAll(insertAt, moved);
            sourceAnchors.subList(startAnchor, endAnchor).clear();
            movedAnchors = moved;
        } else {
            movedAnchors = EmptyList.INSTANCE;
        }
        // Source information follows each moved anchor. The destination map is created only when
        // an entry is found, and a source map left empty is set to null.
        if (!movedAnchors.isEmpty() && (sourceMap = fromWriter.sourceInformation) != null) {
            int size = movedAnchors.size();
            int i = 0;
            HashMap targetMap = toWriter.sourceInformation;
            while (i < size) {
                Object anchor = movedAnchors.get(i);
                SourceInformation information = (SourceInformation) sourceMap.remove(anchor);
                if (information != null) {
                    if (targetMap == null) {
                        targetMap = new HashMap();
                        toWriter.sourceInformation = targetMap;
                    }
                    targetMap.put(anchor, information);
                }
                i++;
            }
            if (sourceMap.isEmpty()) {
                fromWriter.sourceInformation = null;
            }
        }
        HashMap parentMap = toWriter.sourceInformation;
        if (parentMap != null) {
            Anchor parentAnchor = toWriter.tryAnchor(parent);
            SourceInformation parentInformation = parentAnchor != null ? (SourceInformation) parentMap.get(parentAnchor) : null;
        }
        int parentIndex = fromWriter.parentOf(fromWriter.groups, index);
        // Without removeSourceGroup the source keeps its copy. With updateFromCursor, the source
        // cursor is walked into the parent and onto index so that removeGroup runs through cursor
        // state, and then both opened groups are closed. Otherwise groups and slots are removed by
        // range.
        if (!removeSourceGroup) {
            anchorsRemoved = false;
        } else if (updateFromCursor) {
            int hasParent = parentIndex >= 0 ? 1 : 0;
            if (hasParent != 0) {
                fromWriter.startGroup();
                fromWriter.advanceBy(parentIndex - fromWriter.currentGroup);
                fromWriter.startGroup();
            }
            fromWriter.advanceBy(index - fromWriter.currentGroup);
            anchorsRemoved = fromWriter.removeGroup();
            if (hasParent != 0) {
                fromWriter.skipToGroupEnd();
                fromWriter.endGroup();
                fromWriter.skipToGroupEnd();
                fromWriter.endGroup();
            }
        } else {
            anchorsRemoved = fromWriter.removeGroups(index, groupSize);
            fromWriter.removeSlots(dataStart, dataSize, index - 1);
        }
        // The range's anchors were already cut from the source list above, so a removal that
        // reports removed anchors is treated as an illegal state.
        if (anchorsRemoved) {
            RequireUtils.throwIllegalState("Unexpectedly removed anchors");
            throw null;
        }
        // A root that is itself a node adds 1; otherwise the node count recorded for the root is
        // added.
        toWriter.nodeCount += ComposeUtils.isNode(groups, current) ? 1 : ComposeUtils.nodeCount(groups, current);
        // Places the destination cursor just past the inserted groups and slots.
        if (updateToCursor) {
            toWriter.currentGroup = moveEnd;
            toWriter.currentSlot = dataSize + currentSlot;
        }
        if (hasMarks != 0) {
            toWriter.markGroup(parent);
        }
        return movedAnchors;
    }

    /**
     * Accepts HTTP/1.0, HTTP/1.1 or ICY (read as HTTP/1.0), then a three-digit code, then either
     * nothing or a space and a message. Example: HTTP/1.1 200 OK reads 1 at index 7, parses 200
     * from 9 to 12, finds a space at 12 and takes OK from 13.
     */
    public static StatusLine parseStatusLine(String str) throws ProtocolException {
        int codeStart;
        String message;

        // H T T P / 1 . x
        boolean startsWith = StringsKt.startsWith(str, "HTTP/1.", false);
        Protocol protocol = Protocol.HTTP_1_0;
        if (startsWith) {
            // Index 8 must be the space after the version, so the line needs at least 9
            // characters.
            if (str.length() < 9 || str.charAt(8) != ' ') {
                throw new ProtocolException("Unexpected status line: ".concat(str));
            }
            int version = str.charAt(7) - '0';
            codeStart = 9;
            if (version == 0) {
                protocol = Protocol.HTTP_1_0;
            } else if (version == 1) {
                protocol = Protocol.HTTP_1_1;
            } else {
                throw new ProtocolException("Unexpected status line: ".concat(str));
            }
        } else if (StringsKt.startsWith(str, "ICY ", false)) {
            protocol = Protocol.HTTP_1_0;
            codeStart = 4;
        } else {
            throw new ProtocolException("Unexpected status line: ".concat(str));
        }
        int codeEnd = codeStart + 3;
        if (str.length() < codeEnd) {
            throw new ProtocolException("Unexpected status line: ".concat(str));
        }
        int code;
        try {
            code = Integer.parseInt(str.substring(codeStart, codeEnd));
        } catch (NumberFormatException e) {
            throw new ProtocolException("Unexpected status line: ".concat(str));
        }

        // A line ending right after the code, such as HTTP/1.1 200, has an empty message;
        // codeStart + 4 skips the code and its space.
        if (str.length() <= codeEnd) {
            message = "";
        } else if (str.charAt(codeEnd) == ' ') {
            message = str.substring(codeStart + 4);
        } else {
            throw new ProtocolException("Unexpected status line: ".concat(str));
        }
        return new StatusLine(protocol, code, message);
    }

    /**
     * Parses html into a Document, then builds the page URL without its fragment and picks the
     * title, description, image and site name, each from the first of several sources that yields
     * a value. It fails through throwIllegalArgument when baseUrl does not parse.
     */
    public static ThreadContent parseArticleMetadata(final String html, final String baseUrl) {
        Url url = null;

        // The tree builder's fields are set by hand to start-of-parse values (empty stack, Initial
        // mode, finished false), and the loop below depends on them.
        final HtmlTreeBuilder parser = new HtmlTreeBuilder();
        final StringReader stringReader = new StringReader(html);
        final HtmlParser htmlParser = new HtmlParser(parser);
        Document newDocument = new Document(baseUrl);
        parser.doc = newDocument;
        newDocument.parser = htmlParser;
        parser.parser = htmlParser;
        parser.settings = htmlParser.settings;
        CharacterReader characterReader = new CharacterReader(stringReader);
        parser.reader = characterReader;
        characterReader.lineTracker = null;
        parser.positions = null;
        parser.tokeniser = new Tokeniser(parser);
        ArrayList stack = parser.stack;
        stack.clear();
        stack.ensureCapacity(32);
        parser.finished = false;
        parser.tagSet = htmlParser.tagSet();
        EndTagToken endToken = new EndTagToken(2, parser);
        parser.endToken = endToken;
        // Starting with the end tag token means the first loop check sees a type other than 7 and
        // reads input.
        parser.currentToken = parser.endToken;
        parser.insertionMode = InsertionMode.Initial;
        parser.baseElement = null;
        parser.baseUriSet = false;
        parser.headElement = null;
        parser.formElement = null;
        parser.formattingElements = new ArrayList<>();
        parser.templateModes = new ArrayList<>();
        parser.contextElement = null;
        parser.pendingTableCharacters = new ArrayList<>();
        parser.emptyStartTag = new StartTagToken(3, parser);
        parser.framesetOk = true;
        parser.fosterInserts = false;

        // Type 7 marks the end of the input
        while (!parser.finished) {
            // The tokeniser runs until something is pending. Pending character data that has
            // content is processed first; otherwise the emitted token is taken and the pending
            // flag is cleared. Each token is reset after processing.
            if (parser.currentToken.type != 7) {
                Tokeniser tokeniser = parser.tokeniser;
                CharacterToken currentToken = tokeniser.charPending;
                Token token = currentToken;
                while (!tokeniser.emitPending) {
                    tokeniser.state.read(tokeniser, tokeniser.reader);
                }
                if (!currentToken.data.hasContent()) {
                    tokeniser.emitPending = false;
                    token = tokeniser.emitted;
                }
                parser.currentToken = token;
                parser.process(token);
                token.reset();
            } else if (stack.isEmpty()) {
                parser.finished = true;
            } else {
                parser.processEndOfFile();
            }
        }
        // Shrinks any position list to its size, then closes the reader and drops the tokeniser
        // and the stack contents; the Document in parser.doc is kept.
        if (parser.reader != null) {
            IntList positions = parser.positions;
            if (positions != null) {
                int[] values = positions.values;
                int length = values.length;
                int size = positions.size;
                if (length != size) {
                    int[] result = size == 0 ? IntList.EMPTY : Arrays.copyOf(values, size);
                    positions.values = result;
                }
            }
            parser.reader.close();
            parser.reader = null;
            parser.positions = null;
            parser.tokeniser = null;
            stack.clear();
            stack.trimToSize();
        }

        Document document = parser.doc;

        // An unparseable baseUrl leaves url null, which skips all extraction and leads to the
        // failure at the end.
        try {
            UrlBuilder urlBuilder = new UrlBuilder();
            urlBuilder.parse(null, baseUrl);
            url = urlBuilder.build();
        } catch (IllegalArgumentException ignored) {
        }

        if (url != null) {
            UrlBuilder builder = url.newBuilder();
            // The fragment is cleared so pageUrl is baseUrl without it; its host is the last
            // fallback for both the title and the site name.
            builder.fragment = null;
            final Url pageUrl = builder.build();
            String host = pageUrl.host;
            String title = findMetaContent(document, "og:title", "twitter:title");
            String description = "";

            // Title order: og:title, then twitter:title, then the head's title element, then the
            // first h1, then the host.
            if (title == null) {
                // Finding head may change the document: a missing html element is appended, and a
                // missing head is inserted as html's first child.
                Element root = document.firstElementChild(),
                        htmlElement = null;

                while (root != null) {
                    if (root.nameIs("html")) {
                        htmlElement = root;
                        break;
                    }
                    root = root.nextElementSibling();
                }

                if (htmlElement == null) {
                    String namespace = document.tag.namespace;
                    Document owner = document.ownerDocument();
                    HtmlParser ownerParser = owner != null ? owner.parser : new HtmlParser(new HtmlTreeBuilder());
                    htmlElement = new Element(ownerParser.tagSet().valueOf("html", null, namespace, ownerParser.settings.preserveTagCase), document.baseUri(), null);
                    document.appendChild(htmlElement);
                }

                Element child = htmlElement.firstElementChild(),
                        headElement = null;

                while (child != null) {
                    if (child.nameIs("head")) {
                        headElement = child;
                        break;
                    }
                    child = child.nextElementSibling();
                }

                if (headElement == null) {
                    String namespace = htmlElement.tag.namespace;
                    Document owner = htmlElement.ownerDocument();
                    HtmlParser ownerParser = owner != null ? owner.parser : new HtmlParser(new HtmlTreeBuilder());
                    headElement = new Element(ownerParser.tagSet().valueOf("head", null, namespace, ownerParser.settings.preserveTagCase), htmlElement.baseUri(), null);
                    htmlElement.insertChild(0, headElement);
                }

                TagEvaluator titleEvaluator = Document.titleEvaluator;
                Element titleElement = (Element) NodeUtils.descendants(headElement, Element.class).filter(new EvaluatorFilter(titleEvaluator, headElement, 0)).findFirst().orElse(null);
                String trim = "";
                if (titleElement != null) {
                    String text = titleElement.text();
                    StringBuilder b = TextUtil.borrowBuilder();
                    // The text is whitespace-normalised and trimmed, then collapsed once more, and
                    // a blank result becomes null.
                    TextUtil.appendNormalisedWhitespace(b, text, false);
                    trim = TextUtil.releaseBuilder(b).trim();
                }
                trim = collapseWhitespace(trim);
                final String emptyToNull = StringsKt.isBlank(trim) ? null : trim;
                title = emptyToNull;

                if (title == null) {
                    Validate.notEmpty("h1");
                    Evaluator query = QueryParser.parse("h1");
                    query.reset();
                    // Searches the whole document for the first h1 before the removal step below,
                    // so headings inside header or nav still count.
                    Element heading = (Element) NodeUtils.descendants(document, Element.class).filter(new EvaluatorFilter(query, document, 0)).findFirst().orElse(null);
                    query.reset();

                    String text;
                    String collapsed;
                    if (heading != null && (text = heading.text()) != null && (collapsed = collapseWhitespace(text)) != null) {
                        title = StringsKt.isBlank(collapsed) ? null : collapsed;
                    } else {
                        title = null;
                    }

                    if (title == null) {
                        title = host;
                    }
                }
            }

            // HTML tags to remove
            ArrayList removable = selectElements("script, style, noscript, nav, header, footer, aside, [hidden], [aria-hidden=true]", document);
            // Removal happens after the title lookup and before the description lookup, so meta
            // tags or paragraphs inside removed elements cannot supply the description.
            int size = removable.size();
            int i = 0;
            while (i < size) {
                Object element = removable.get(i);
                i++;
                ((Node) element).remove();
            }

            // Description order: og:description, then twitter:description, then meta description,
            // then the first paragraph in article, main or role=main; if none yields a value it
            // stays empty.
            String metaDescription = findMetaContent(document, "og:description", "twitter:description", "description");

            if (metaDescription == null) {
                Validate.notEmpty("article p, main p, [role=main] p");
                Evaluator query = QueryParser.parse("article p, main p, [role=main] p");
                query.reset();
                Element paragraph = (Element) NodeUtils.descendants(document, Element.class).filter(new EvaluatorFilter(query, document, 0)).findFirst().orElse(null);
                query.reset();

                String text;
                if (paragraph != null && (text = paragraph.text()) != null) {
                    metaDescription = collapseWhitespace(text);
                } else {
                    metaDescription = null;
                }

                if (metaDescription != null) {
                    description = metaDescription;
                }
            } else {
                description = metaDescription;
            }

            final String secureImage = findMetaContent(document, "og:image:secure_url");
            final String ogImage = findMetaContent(document, "og:image", "og:image:url");
            final String twitterImage = findMetaContent(document, "twitter:image", "twitter:image:src");

            Validate.notEmpty("link[rel=image_src]");
            Evaluator query = QueryParser.parse("link[rel=image_src]");
            query.reset();
            Node imageLink = (Element) NodeUtils.descendants(document, Element.class).filter(new EvaluatorFilter(query, document, 0)).findFirst().orElse(null);
            query.reset();

            // Image candidates are listed in order of preference; the first one that the
            // UrlResolver bound to document maps to non-null becomes image, and otherwise image is
            // null.
            String[] candidates = new String[]{secureImage, ogImage, twitterImage, imageLink != null ? imageLink.attr("href") : null};
            String image = (String) SequencesKt.firstOrNull(SequencesKt.mapNotNull(ArraysKt.asSequence(candidates), new UrlResolver(document)));

            final String siteNames = findMetaContent(document, "og:site_name");
            // Without og:site_name, the host stands in as the site name.
            final String siteName = siteNames != null ? siteNames : host;
            // Title, description and site name are cut by take to 500, 1500 and 200.
            return new ThreadContent(
                    pageUrl.url,
                    StringsKt.take(title, 500),
                    StringsKt.take(description, 1500),
                    StringsKt.take(siteName, 200),
                    image);
        }

        // Reached only when baseUrl failed to parse.
        RequireUtils.throwIllegalArgument("Invalid website URL");

        return null;
    }

    /**
     * Tries the names in order and returns the first non-blank, whitespace-collapsed content. For
     * each name only the first meta whose property or name equals it is read, so a blank first
     * match moves on to the next name rather than to a later meta with the same name. No names, or
     * no match, gives null.
     */
    public static final String findMetaContent(final Document element, final String... names) {

        for (String str : names) {
            String value = null;

            // The meta selection is re-run for every name.
            ArrayList metas = selectElements("meta[property], meta[name]", element);
            int size = metas.size();
            Node match = null;
            for (int i = 0; i < size; i++) {
                Node next = (Element) metas.get(i);
                if (Intrinsics.areEqual(next.attr("property"), str) || Intrinsics.areEqual(next.attr("name"), str)) {
                    match = next;
                    break;
                }
            }
            String content = null;
            if (match != null) {
                content = match.attr("content");
            }
            if (content != null) {
                String collapsed = collapseWhitespace(content);
                if (collapsed != null && !StringsKt.isBlank(collapsed)) {
                    value = collapsed;
                }
            }

            if (value != null) {
                return value;
            }
        }

        return null;
    }

    /**
     * Parses cssQuery and filters root's descendants through an EvaluatorFilter whose last
     * argument is 1 for simple queries and 0 otherwise, then collects the matches into Elements.
     * An empty cssQuery is rejected by Validate.notEmpty, and the evaluator is reset before and
     * after the stream runs.
     */
    public static Elements selectElements(final String cssQuery, final Element root) {
        Validate.notEmpty(cssQuery);
        Evaluator query = QueryParser.parse(cssQuery);
        Stream stream;

        if (query.isSimple()) {
            query.reset();
            stream = NodeUtils.descendants(root, Element.class).filter(new EvaluatorFilter(query, root, 1));
        } else {
            query.reset();
            stream = NodeUtils.descendants(root, Element.class).filter(new EvaluatorFilter(query, root, 0));
        }

        Elements elements = (Elements) stream.collect(Collectors.toCollection(new ElementsSupplier(2)));
        query.reset();
        return elements;
    }

    /**
     * Multiplies the width by the float in the high 32 bits of scaleFactor and the height by the
     * one in the low 32, the layout packFloats uses; for example, 10 by 20 with factor (2, 0.5)
     * gives 20 by 10. An unspecified factor goes to throwIllegalState.
     */
    public static final long scaleSize(final long size, final long scaleFactor) {
        float width = Size.getWidth(size);
        long unspecified = ScaleFactor.unspecified;
        if (scaleFactor != unspecified) {
            float scaledWidth = Float.intBitsToFloat((int) (scaleFactor >> 32)) * width;
            float height = Size.getHeight(size);
            if (scaleFactor != unspecified) {
                return Sizes.pack(scaledWidth, (Float.intBitsToFloat((int) (scaleFactor & 4294967295L)) * height));
            }
            RequireUtils.throwIllegalState("ScaleFactor is unspecified");
            return 0L;
        }
        RequireUtils.throwIllegalState("ScaleFactor is unspecified");
        return 0L;
    }

    /**
     * Builds on the empty Modifier: the interaction arguments and 8 go to a.b, its result is
     * wrapped by Semantics.semantics with false and a SemanticsBlock holding state, and that is
     * chained on with then.
     */
    public static final Modifier createScaledModifier(final SemanticsState state, final InteractionSource interactionSource, final Indication indication, final boolean enabled, final Role role, final Action onBackPress) {
        Modifier.Companion modifier = Modifier.Companion;
        return modifier.then(Semantics.semantics(androidx.compose.foundation.a.b(modifier, interactionSource, indication, enabled, role, onBackPress, 8), false, new SemanticsBlock(15, state)));
    }
}
