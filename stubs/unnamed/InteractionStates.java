// Stand-in for Compose's collectIs...AsState over an interaction source (renderer: no interaction is active).
package unnamed;

public final class InteractionStates {
    /**
     * Always false; in Compose the state follows the source's interactions.
     */
    public static StateValue rememberAlpha(InteractionSource interactionSource, Composer composer, int changed) {
        return () -> Boolean.FALSE;
    }
}
