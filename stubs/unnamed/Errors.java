// Stand-in for the renderer's error helper (renderer internals used by MarkdownTextViewUpdater; no engine).
package unnamed;

public final class Errors {
    public static void throwUnsupported() {
        throw new UnsupportedOperationException("post-processors are not supported");
    }
}
