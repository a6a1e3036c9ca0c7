// Stand-in for jsoup's Token.Character.
package unnamed;

public final class CharacterToken extends Token {
    public final Data data = new Data();

    public CharacterToken() {
        super(6);
    }

    public static final class Data {
        // jsoup's parser reads the characters itself, so none are ever pending here.
        public boolean hasContent() {
            return false;
        }
    }
}
