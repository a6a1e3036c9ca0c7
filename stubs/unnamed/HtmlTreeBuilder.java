// Stand-in for jsoup's HtmlTreeBuilder: the tree itself is built by jsoup's own HTML parser.
package unnamed;

import java.util.ArrayList;

import org.jsoup.parser.Parser;

public final class HtmlTreeBuilder {
    public Document doc;
    public HtmlParser parser;
    public HtmlParser.Settings settings;
    public CharacterReader reader;
    public IntList positions;
    public Tokeniser tokeniser;
    public final ArrayList stack = new ArrayList();
    public boolean finished;
    public HtmlParser.TagSet tagSet;
    public EndTagToken endToken;
    public Token currentToken;
    public InsertionMode insertionMode;
    public Element baseElement;
    public boolean baseUriSet;
    public Element headElement;
    public Element formElement;
    public ArrayList formattingElements;
    public ArrayList templateModes;
    public Element contextElement;
    public ArrayList pendingTableCharacters;
    public StartTagToken emptyStartTag;
    public boolean framesetOk;
    public boolean fosterInserts;

    // The end-of-file token (type 7) hands the whole input to jsoup, which builds the document.
    public void process(Token token) {
        // Other tokens are ignored; jsoup's builder puts each one into the tree.
        if (token.type == 7) {
            doc.jsoupNode = Parser.htmlParser().parseInput(reader.input, doc.baseUri());
        }
    }

    public void processEndOfFile() {
        stack.clear();
    }
}
