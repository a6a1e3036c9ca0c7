// Stand-in for Markwon's SpannableBuilder (renderer internals used by MarkdownTextViewUpdater; no engine).
package unnamed;

import java.util.ArrayDeque;

public final class SpannableBuilder {
    public final StringBuilder text = new StringBuilder();
    public final ArrayDeque<SpanEntry> spans = new ArrayDeque<>();
}
