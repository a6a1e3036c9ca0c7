// Stand-in for Markwon's Markwon instance (renderer internals used by MarkdownTextViewUpdater; no engine).
package unnamed;

import java.util.List;

public final class MarkdownPipeline {
    public final List<PluginEntry> plugins;
    public final MarkdownVisitor parser;
    public final PairHolder visitorConfig;

    // The core plugin (kind 0) and the image plugin (kind 1), as MainActivity builds its Markwon.
    public MarkdownPipeline() {
        this.plugins = List.of(new PluginEntry(0), new PluginEntry(1));
        this.parser = new MarkdownVisitor();
        this.visitorConfig = new PairHolder(new KeyedMap(0), new VisitorConfig());
    }
}
