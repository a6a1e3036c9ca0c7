package unnamed;

public final class VisitableItem extends VisitorBase {
    /**
     * Double dispatch: the builder picks its handling from this item's concrete type.
     */
    @Override
    public final void accept(HttpClientBuilder httpClientBuilder) {
        httpClientBuilder.visit(this);
    }
}
