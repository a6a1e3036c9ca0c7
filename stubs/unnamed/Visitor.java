// Stand-in for commonmark's Visitor (renderer internals used by VisitableItem; no engine).
package unnamed;

public interface Visitor {
    void visit(VisitableItem item);
}
