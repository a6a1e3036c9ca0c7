// Stand-in for the compiled collection-supplier lambda that jsoup's selector collects into.
package unnamed;

import java.util.function.Supplier;

public final class ElementsSupplier implements Supplier<Elements> {
    public final int kind;

    // kind numbers the compiled lambda; the only one used (2) makes Elements.
    public ElementsSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Elements get() {
        return new Elements();
    }
}
