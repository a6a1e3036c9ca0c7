// Stand-in for a commonmark Visitor, despite its name (renderer internals used by VisitableItem; no engine).
package unnamed;

public interface HttpClientBuilder {
    void visit(VisitableItem item);
}
