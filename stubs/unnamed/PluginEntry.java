// Stand-in for a Markwon plugin (renderer internals used by MarkdownTextViewUpdater; no engine).
package unnamed;

public final class PluginEntry {
    public final int kind;

    public PluginEntry(int kind) {
        this.kind = kind;
    }
}
