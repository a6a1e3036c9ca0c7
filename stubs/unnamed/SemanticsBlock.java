// Stand-in for the compiled semantics lambda of PageUtils.createScaledModifier (keeps what it is given).
package unnamed;

public final class SemanticsBlock {
    public final int kind;
    public final SemanticsState state;

    public SemanticsBlock(int kind, SemanticsState state) {
        this.kind = kind;
        this.state = state;
    }
}
