// Stand-in for Compose's Size(width, height) packing.
package unnamed;

public final class Sizes {
    public static long pack(float width, float height) {
        return PageUtils.packFloats(width, height);
    }
}
