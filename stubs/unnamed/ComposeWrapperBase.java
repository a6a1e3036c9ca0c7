// Stand-in for the Compose wrapper base class that DelegatingComposeWrapper extends (renderer; keeps its context).
package unnamed;

public class ComposeWrapperBase {
    public final WrapperContext context;

    public ComposeWrapperBase(WrapperContext context) {
        this.context = context;
    }
}
