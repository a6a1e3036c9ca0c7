// Stand-in for Markwon's ordered list item span (renderer internals used by MarkdownTextViewUpdater; no engine).
package unnamed;

public final class MeasuredSpan {
    public final String text;
    public int width;

    public MeasuredSpan(String text) {
        this.text = text;
    }
}
