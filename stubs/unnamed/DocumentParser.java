// Stand-in for commonmark's DocumentParser (renderer internals used by MarkdownTextViewUpdater; no engine).
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class DocumentParser {
    public final InlineParserFactory inlineParserFactory;
    public final ArrayList processors;
    public final LinkedHashMap definitions = new LinkedHashMap();
    public final BlockParser documentBlockParser = new BlockParser();
    public final ArrayList<BlockParser> openBlocks = new ArrayList<>();
    public final ArrayList<BlockParser> blockParsers = new ArrayList<>();

    public DocumentParser(ArrayList blockParserFactories, InlineParserFactory inlineParserFactory,
                          ArrayList delimiterProcessors) {
        this.inlineParserFactory = inlineParserFactory;
        this.processors = delimiterProcessors;
        openBlocks.add(documentBlockParser);
        blockParsers.add(documentBlockParser);
    }

    // Every line goes to the one document block; no block structure is recognised.
    public void parseLine(String line) {
        documentBlockParser.lines.add(line);
    }

    /**
     * This only empties the list; commonmark finalizes each block parser in it.
     */
    public void finalizeBlocks(List<BlockParser> blocks) {
        blocks.clear();
    }
}
