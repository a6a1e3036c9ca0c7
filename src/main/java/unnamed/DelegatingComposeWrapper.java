/*
 * Wraps a WrapperContext by handing it unchanged to the ComposeWrapperBase constructor.
 */
package unnamed;

public final class DelegatingComposeWrapper extends ComposeWrapperBase {

    public DelegatingComposeWrapper(WrapperContext composeWrapper) {
        super(composeWrapper);
    }
}
