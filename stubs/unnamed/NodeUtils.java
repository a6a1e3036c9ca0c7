// Stand-in for jsoup's node streaming (NodeUtils.stream, package-private in jsoup).
package unnamed;

import java.util.stream.Stream;

public final class NodeUtils {
    // root and every element under it, in document order; only Element.class is asked for.
    public static Stream descendants(Element root, Class type) {
        return ((org.jsoup.nodes.Element) root.jsoupNode).stream().map(element -> new Element(element, root.owner));
    }
}
