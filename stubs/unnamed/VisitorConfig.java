// Stand-in for Markwon's MarkwonConfiguration (renderer internals used by MarkdownTextViewUpdater; no engine).
package unnamed;

public final class VisitorConfig {
}
