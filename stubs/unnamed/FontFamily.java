// Stand-in for Compose's FontFamily constants.
package unnamed;

public enum FontFamily {
    DEFAULT
}
