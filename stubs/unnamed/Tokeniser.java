// Stand-in for jsoup's Tokeniser: jsoup's parser reads the characters, so its one state emits end of file.
package unnamed;

public final class Tokeniser {
    public final HtmlTreeBuilder treeBuilder;
    public final CharacterReader reader;
    public final CharacterToken charPending = new CharacterToken();
    public boolean emitPending;
    public Token emitted;
    public State state = (tokeniser, reader) -> {
        tokeniser.emitted = new Token(7);
        tokeniser.emitPending = true;
    };

    public Tokeniser(HtmlTreeBuilder treeBuilder) {
        this.treeBuilder = treeBuilder;
        this.reader = treeBuilder.reader;
    }

    public interface State {
        void read(Tokeniser tokeniser, CharacterReader reader);
    }
}
