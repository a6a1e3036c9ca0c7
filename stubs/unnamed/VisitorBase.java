// Stand-in for commonmark's Node base, accepting both visitor kinds (renderer internals; no engine).
package unnamed;

public class VisitorBase {
    /**
     * Visits nothing, while a commonmark node passes itself to visitor.visit.
     */
    public void accept(Visitor visitor) {
    }

    public void accept(MarkdownVisitor visitor) {
    }
}
