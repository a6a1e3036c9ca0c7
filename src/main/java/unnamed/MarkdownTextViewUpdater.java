/*
 * Renders the text held in a state object into a TextView as styled, spanned text each time it is
 * invoked with that view. The text is parsed line by line with a DocumentParser, and every block
 * then parses its inline content. A visitor walks the resulting document into a SpannableBuilder,
 * which becomes a SpannableStringBuilder. Plugin entries from the activity's pipeline are then
 * applied in two passes: one before setText that prepares spans or resets pending drawables, and
 * one after it that sets link handling or schedules async drawables. The colour, activity and
 * state are fixed at construction, but the text is read fresh on each call.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Rect;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.gitlab.dranotro.socialthreadmarkdown.MainActivity;
import com.gitlab.dranotro.socialthreadmarkdown.R;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MarkdownTextViewUpdater
        implements Function1 {
    public final int textColor;
    public final MainActivity activity;
    public final MutableState textSource;

    public MarkdownTextViewUpdater(int textColor,
                         MutableState text,
                         MainActivity mainActivity) {
        this.textColor = textColor;
        this.activity = mainActivity;
        this.textSource = text;
    }

    @Override
    public final Object invoke(Object p1) {
        TextView textView = (TextView) p1;
        textView.getClass();
        // The colour is set before the pipeline check below, so it stays applied even when that
        // check throws.
        textView.setTextColor(this.textColor);
        MarkdownPipeline markdownPipeline = this.activity.markwon;
        // The activity's pipeline must be assigned before this runs; otherwise an
        // UninitializedPropertyAccessException naming it is thrown.
        if (markdownPipeline == null) {
            Intrinsics.throwUninitializedPropertyAccessException("markwon");
            throw null;
        }

        String string = (String) this.textSource.getValue();
        List plugins = (List) markdownPipeline.plugins;
        // These loops only dereference each plugin, so a null entry throws NullPointerException;
        // they change nothing.
        for (PluginEntry plugin : (List<PluginEntry>) plugins) {
            plugin.getClass();
        }
        MarkdownVisitor parser = (MarkdownVisitor) markdownPipeline.parser;

        if (string == null) {
            throw new NullPointerException("input must not be null");
        }
        // A fresh parser is built on every call from the shared parser's block factories, inline
        // factory and delimiter processors, so no parse state carries over between calls.
        DocumentParser documentParser = new DocumentParser((ArrayList) parser.blockParserFactories,
                (InlineParserFactory) parser.target, (ArrayList) parser.delimiterProcessors);
        // Each pass feeds one line, without its break, to parseLine. lineStart is the first
        // character not yet consumed.
        int lineStart = 0;
        while (true) {
            int length = string.length();
            int lineEnd = lineStart;
            // Find the next line break at or after lineStart, or -1 when there is none
            while (true) {
                if (lineEnd >= length) {
                    lineEnd = -1;
                    break;
                }
                char c = string.charAt(lineEnd);
                if (c == '\n' || c == '\r') {
                    break;
                }
                lineEnd++;
            }
            // At the end of input, the remaining text is parsed only when it is non-empty. For
            // "a\n", lineStart becomes 2, equal to the length, so no empty last line is sent; an
            // empty string sends nothing at all.
            if (lineEnd == -1) {
                if (string.length() > 0 && (lineStart == 0 || lineStart < string.length())) {
                    documentParser.parseLine(string.substring(lineStart));
                }
                // All blocks still open are closed first, so the block structure is final before
                // inline parsing starts.
                documentParser.finalizeBlocks(documentParser.openBlocks);
                LinkedHashMap definitions = documentParser.definitions;
                ArrayList processors = documentParser.processors;
                PairHolder inlineContext = new PairHolder(processors, 9, definitions);
                documentParser.inlineParserFactory.getClass();
                // The inline parser's context carries the definitions and processors collected
                // during block parsing, and every block parser then parses its inline content with
                // it.
                InlineParser inlineParser = new InlineParser(inlineContext);
                Iterator blockParsers = documentParser.blockParsers.iterator();
                while (blockParsers.hasNext()) {
                    ((BlockParser) blockParsers.next()).parseInlines(inlineParser);
                }
                DocumentNode document = (DocumentNode) documentParser.documentBlockParser.block;
                Iterator postProcessors = ((ArrayList) parser.postProcessors).iterator();
                if (!postProcessors.hasNext()) {
                    for (PluginEntry plugin : (List<PluginEntry>) plugins) {
                        plugin.getClass();
                    }
                    PairHolder visitorConfig = (PairHolder) markdownPipeline.visitorConfig;
                    KeyedMap spanFactories = (KeyedMap) visitorConfig.first;
                    VisitorConfig theme = (VisitorConfig) visitorConfig.second;
                    // Each render gets a new property map, builder and visitor. nodeVisitors is a
                    // read-only view of the configured span factories.
                    KeyedMap renderProps = new KeyedMap(2);
                    EmptyMarker marker = new EmptyMarker(12);
                    SpannableBuilder spannableBuilder = new SpannableBuilder();
                    Map nodeVisitors = Collections.unmodifiableMap(spanFactories.entries);
                    MarkdownVisitor visitor = new MarkdownVisitor(theme, renderProps, spannableBuilder,
                            nodeVisitors, marker);
                    visitor.visit(document);
                    for (PluginEntry plugin : (List<PluginEntry>) plugins) {
                        plugin.getClass();
                    }
                    SpannableBuilder built = (SpannableBuilder) visitor.target;
                    StringBuilder text = built.text;
                    SpannableStringBuilder builder = new SpannableResult(text);
                    // Copies every collected span onto the result with its recorded start, end and
                    // flags.
                    for (SpanEntry span : (ArrayDeque<SpanEntry>) built.spans) {
                        builder.setSpan(span.what, span.start, span.end, span.flags);
                    }
                    // If rendering produced no text but the input was non-empty, the raw input is
                    // shown unstyled instead.
                    if (TextUtils.isEmpty(builder) && !TextUtils.isEmpty(string)) {
                        builder = new SpannableStringBuilder(string);
                    }

                    Iterator pluginsBeforeText = plugins.iterator();

                    // The first plugin pass runs before setText, so its span changes are part of
                    // the text the view receives.
                    while (pluginsBeforeText.hasNext()) {
                        switch (((PluginEntry) pluginsBeforeText.next()).kind) {
                            case 0: {
                                MeasuredSpan[] measuredSpans = builder.getSpans(0, builder.length(),
                                        MeasuredSpan.class);
                                if (measuredSpans != null) {
                                    Paint paint = textView.getPaint();
                                    for (MeasuredSpan span : measuredSpans) {
                                        // Widths are rounded to the nearest pixel by adding 0.5
                                        // before truncating: 12.4 gives 12 and 12.6 gives 13.
                                        span.width = (int) (paint.measureText(span.text) + 0.5F);
                                    }
                                }
                                // Old view spans are removed first, so that only one span, bound
                                // to this view, covers the text.
                                ViewSpan[] viewSpans = builder.getSpans(0, builder.length(), ViewSpan.class);
                                if (viewSpans != null) {
                                    for (ViewSpan viewSpan : viewSpans) {
                                        builder.removeSpan(viewSpan);
                                    }
                                }
                                // The span also covers text inserted at either end.
                                builder.setSpan(new ViewSpan(textView), 0, builder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                continue;
                            }
                            default:
                                // Other plugin kinds reset the view's drawable scheduling before
                                // the new text is set.
                                AsyncDrawableScheduler.resetView(textView);
                                continue;
                        }
                    }
                    textView.setText(builder, TextView.BufferType.SPANNABLE);

                    Iterator pluginsAfterText = plugins.iterator();

                    // The second pass needs the text already set, because it reads the view's text
                    // and movement method.
                    while (pluginsAfterText.hasNext()) {
                        switch (((PluginEntry) pluginsAfterText.next()).kind) {
                            case 0:
                                // LinkMovementMethod makes clickable spans respond to taps. An
                                // existing movement method is kept.
                                if (textView.getMovementMethod() == null) {
                                    textView.setMovementMethod(
                                            LinkMovementMethod.getInstance()
                                    );
                                }
                                continue;
                            default: {
                                Integer drawablesLastTextHashCode = (Integer) textView.getTag(
                                        R.id.markwon_drawables_scheduler_last_text_hashcode
                                );
                                // Scheduling is skipped when the shown text's hash matches the one
                                // stored on the view, so the same text is not processed twice. The
                                // new hash is stored before any work.
                                int mdRenderedTextHashCode = textView.getText().hashCode();
                                if (drawablesLastTextHashCode != null
                                        && drawablesLastTextHashCode.intValue() == mdRenderedTextHashCode) {
                                    continue;
                                }

                                textView.setTag(R.id.markwon_drawables_scheduler_last_text_hashcode,
                                        Integer.valueOf(mdRenderedTextHashCode));
                                AsyncDrawableSpan[] drawables = AsyncDrawableScheduler.findDrawables(textView);
                                if (drawables != null && drawables.length > 0) {
                                    // The attach-state listener is added only once per view, and
                                    // the scheduler tag marks that it is present.
                                    if (textView.getTag(
                                            R.id.markwon_drawables_scheduler
                                    ) == null) {
                                        AttachListener mdOnAttachStateChangeListener = new AttachListener(1, textView
                                        );
                                        textView.addOnAttachStateChangeListener(
                                                mdOnAttachStateChangeListener);
                                        textView.setTag(R.id.markwon_drawables_scheduler, mdOnAttachStateChangeListener
                                        );
                                    }
                                    DrawableCallback drawableCallback = new DrawableCallback(1, textView
                                    );

                                    // Each drawable gets a holder that ties it to this view and
                                    // the shared callback, and keeps the bounds it had before
                                    // scheduling.
                                    for (AsyncDrawableSpan drawableHolder : drawables) {
                                        AsyncDrawable drawable = drawableHolder.drawable;

                                        Rect originalBounds = drawable.getBounds();
                                        drawable.setCallbackHolder(
                                                new DrawableCallbackHolder(textView, drawableCallback, originalBounds)
                                        );
                                    }
                                }
                                continue;
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                postProcessors.next().getClass();
                Errors.throwUnsupported();
                return null;
            }
            documentParser.parseLine(string.substring(lineStart, lineEnd));
            // For "a\r\nb", the first line ends at 1 and lineStart moves to 2. The check below
            // then skips the '\n', so parsing resumes at 3 with "b".
            lineStart = lineEnd + 1;
            // Treat "\r\n" as a single line break
            if (lineStart < string.length() && string.charAt(lineEnd) == '\r' && string.charAt(lineStart) == '\n') {
                lineEnd += 2;
                lineStart = lineEnd;
            }
        }
    }
}
