// Stand-in for jsoup's StringUtil (its string-builder pool and whitespace normalising).
package unnamed;

import org.jsoup.internal.StringUtil;

public final class TextUtil {
    public static StringBuilder borrowBuilder() {
        return StringUtil.borrowBuilder();
    }

    public static void appendNormalisedWhitespace(StringBuilder accum, String string, boolean stripLeading) {
        StringUtil.appendNormalisedWhitespace(accum, string, stripLeading);
    }

    public static String releaseBuilder(StringBuilder builder) {
        return StringUtil.releaseBuilder(builder);
    }
}
