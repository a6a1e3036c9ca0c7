/*
 * Node whose accept calls visitor.visit with itself, giving double dispatch.
 */
package unnamed;

public final class ListHandler extends VisitorBase {
    @Override
    public final void accept(MarkdownVisitor visitor) {
        visitor.visit(this);
    }
}
