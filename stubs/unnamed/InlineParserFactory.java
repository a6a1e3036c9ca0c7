// Stand-in for commonmark's InlineParserFactory (renderer internals used by MarkdownTextViewUpdater; no engine).
package unnamed;

public final class InlineParserFactory {
}
