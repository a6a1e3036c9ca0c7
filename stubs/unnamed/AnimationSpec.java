// Stand-in for Compose animation-core's AnimationSpec, only passed along (renderer).
package unnamed;

public final class AnimationSpec {
}
