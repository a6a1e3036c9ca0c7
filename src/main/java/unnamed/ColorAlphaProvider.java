/*
 * Exposes a colour as a long, its colour source and an alpha value.
 */
package unnamed;

public interface ColorAlphaProvider {

    long getColor();

    ColorSource getColorSource();

    float getAlpha();
}
