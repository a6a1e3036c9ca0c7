// Stand-in for jsoup's Token.EndTag.
package unnamed;

/**
 * Type is caller-given; jsoup's EndTag fixes it.
 */
public final class EndTagToken extends Token {
    public final HtmlTreeBuilder treeBuilder;

    public EndTagToken(int type, HtmlTreeBuilder treeBuilder) {
        super(type);
        this.treeBuilder = treeBuilder;
    }
}
