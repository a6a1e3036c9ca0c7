package unnamed;

public final class VisitableItem extends VisitorBase {
    /**
     * Double dispatch: the visitor picks its handling from this item's concrete type.
     */
    @Override
    public final void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
