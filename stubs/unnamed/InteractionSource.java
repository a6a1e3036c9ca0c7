// Stand-in for Compose's InteractionSource (only passed along).
package unnamed;

public interface InteractionSource {
}
