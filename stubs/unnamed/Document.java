// Stand-in for jsoup's Document, a thin wrapper of org.jsoup.nodes.Document.
package unnamed;

public final class Document extends Element {
    public static final TagEvaluator titleEvaluator = new TagEvaluator("title");
    public HtmlParser parser;

    public Document(String baseUri) {
        super(new org.jsoup.nodes.Document(baseUri), null);
        owner = this;
    }
}
