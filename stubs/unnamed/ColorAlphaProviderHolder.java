// Stand-in for Compose's InteractionSource (renderer; no interactions are emitted).
package unnamed;

public interface ColorAlphaProviderHolder {
}
