// Stand-in for Compose's MutableInteractionSource (renderer; no interactions are emitted).
package unnamed;

public final class MutableInteractionSource implements InteractionSource {
}
