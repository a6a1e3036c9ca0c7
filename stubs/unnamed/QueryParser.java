// Stand-in for jsoup's QueryParser.
package unnamed;

public final class QueryParser {
    public static Evaluator parse(String css) {
        return new Evaluator(org.jsoup.select.QueryParser.parse(css));
    }
}
