// Stand-in for commonmark's inline parser (renderer internals used by MarkdownTextViewUpdater; no engine).
package unnamed;

public final class InlineParser {
    public final PairHolder context;

    public InlineParser(PairHolder context) {
        this.context = context;
    }
}
