// Stand-in for commonmark's block parser (renderer internals used by MarkdownTextViewUpdater; no engine).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class BlockParser {
    public final DocumentNode block = new DocumentNode();
    public final List<String> lines = new ArrayList<>();

    // The block's text is its lines as given, joined again with line breaks.
    public void parseInlines(InlineParser inlineParser) {
        block.text = String.join("\n", lines);
    }
}
