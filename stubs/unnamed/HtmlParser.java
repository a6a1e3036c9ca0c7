// Stand-in for jsoup's Parser: its settings and tag set, for the tree builder it drives.
package unnamed;

import org.jsoup.parser.ParseSettings;
import org.jsoup.parser.Tag;

public final class HtmlParser {
    public final HtmlTreeBuilder treeBuilder;
    public final Settings settings = new Settings();
    private final TagSet tagSet = new TagSet();

    public HtmlParser(HtmlTreeBuilder treeBuilder) {
        this.treeBuilder = treeBuilder;
    }

    public TagSet tagSet() {
        return tagSet;
    }

    public static final class Settings {
        public boolean preserveTagCase;
    }

    public static final class TagSet {
        // jsoup 1.18 works the normal name out itself.
        public Element.Tag valueOf(String name, String normalName, String namespace, boolean preserveCase) {
            return new Element.Tag(Tag.valueOf(name, namespace, preserveCase ? ParseSettings.preserveCase : ParseSettings.htmlDefault));
        }
    }
}
