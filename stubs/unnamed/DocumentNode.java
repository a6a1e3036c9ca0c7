// Stand-in for commonmark's Document node (renderer internals used by MarkdownTextViewUpdater; no engine).
package unnamed;

public final class DocumentNode {
    public String text = "";
}
