// Stand-in for a span recorded by Markwon's SpannableBuilder (renderer internals used by MarkdownTextViewUpdater; no engine).
package unnamed;

public final class SpanEntry {
    public final Object what;
    public final int start;
    public final int end;
    public final int flags;

    public SpanEntry(Object what, int start, int end, int flags) {
        this.what = what;
        this.start = start;
        this.end = end;
        this.flags = flags;
    }
}
