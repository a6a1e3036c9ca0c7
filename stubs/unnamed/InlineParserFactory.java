// Stand-in for commonmark's InlineParserFactory (renderer internals used by DeleteHandler; no engine).
package unnamed;

public final class InlineParserFactory {
}
