// Stand-in for Compose's colorspace.WhitePoint (xy chromaticity).
package unnamed;

public final class WhitePoint {
    public final float x;
    public final float y;

    public WhitePoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float[] toArray() {
        return new float[]{x, y};
    }
}
