package unnamed;

public final class ContinuationStepLambda extends BaseLambda implements Function1Like {
    public final int branch;
    public final ViewModelState owner;

    public ContinuationStepLambda(ViewModelState owner, int branch) {
        super(1);
        this.branch = branch;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object state) {
        int i = this.branch;
        ScrollContent scrollContent = ScrollContent.INSTANCE;
        ViewModelState target = this.owner;
        // branch picks which of the owner's actions is run
        switch (i) {
            case 0:
                long it = ((ValueWrapper) state).value;
                Callback0 callback0 = target.onSecondaryAction;
                if (callback0 != null) {
                    callback0.invoke();
                }
                return scrollContent;
            // The wrapped value read from the argument is never used; either path returns the
            // shared unit instance.
            default:
                long size = ((ValueWrapper) state).value;
                if (target.enabled) {
                    target.onAction.invoke();
                }
                return scrollContent;
        }
    }
}
