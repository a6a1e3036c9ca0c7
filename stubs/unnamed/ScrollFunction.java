// Stand-in for the compiled Compose lambda that consumes a text field's scroll delta (renderer: consumes nothing).
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ScrollFunction implements Function1 {
    public final int kind;
    public final ScrollState scrollState;

    public ScrollFunction(int kind, ScrollState scrollState) {
        this.kind = kind;
        this.scrollState = scrollState;
    }

    @Override
    public Object invoke(Object delta) {
        return 0.0F;
    }
}
