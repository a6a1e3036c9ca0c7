// Stand-in for jsoup's Token; type 7 is end of file.
package unnamed;

public class Token {
    public int type;

    public Token(int type) {
        this.type = type;
    }

    // The tokens carry no data here, so there is nothing to clear.
    public void reset() {
    }
}
