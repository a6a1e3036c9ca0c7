/*
 * Adapts one of a ClickableNode's actions to a one-argument function whose argument, a
 * ValueWrapper, is unpacked but never used. The function always returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClickableTapLambda extends Lambda implements Function1 {
    public final int branch;
    public final ClickableNode owner;

    public ClickableTapLambda(ClickableNode owner, int branch) {
        super(1);
        this.branch = branch;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object state) {
        ClickableNode target = this.owner;
        // branch picks which of the owner's actions is run
        switch (this.branch) {
            case 0:
                long it = ((ValueWrapper) state).value;
                // A null onSecondaryAction makes branch 0 do nothing.
                Function0 callback0 = target.onSecondaryAction;
                if (callback0 != null) {
                    callback0.invoke();
                }
                return Unit.INSTANCE;
            default:
                long size = ((ValueWrapper) state).value;
                // While the node is disabled, the tap is dropped, but Unit is still returned.
                if (target.enabled) {
                    target.onAction.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
