// Stand-in for Compose foundation's gesture Orientation.
package unnamed;

public enum Orientation {
    Vertical,
    Horizontal
}
