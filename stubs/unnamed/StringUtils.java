// Stand-in for jsoup's node streaming and Compose's CompositionLocalProvider (renderer internals; no engine).
package unnamed;

import java.util.stream.Stream;

public final class StringUtils {
    // root and every element under it, in document order; only Element.class is asked for.
    public static Stream descendants(Element root, Class type) {
        return ((org.jsoup.nodes.Element) root.jsoupNode).stream().map(element -> new Element(element, root.owner));
    }

    // No engine: there are no composition locals to provide, and Effect has nothing to run.
    public static void provideValues(ProvidedValue[] values, Effect content, Composer composer, int changed) {
    }
}
