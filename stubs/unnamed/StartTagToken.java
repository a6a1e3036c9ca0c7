// Stand-in for jsoup's Token.StartTag.
package unnamed;

public final class StartTagToken extends Token {
    public final HtmlTreeBuilder treeBuilder;

    public StartTagToken(int type, HtmlTreeBuilder treeBuilder) {
        super(type);
        this.treeBuilder = treeBuilder;
    }
}
