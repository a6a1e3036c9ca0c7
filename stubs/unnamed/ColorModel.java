// Stand-in for Compose's ui.graphics.colorspace.ColorSpace (a named colour space with an id).
package unnamed;

public class ColorModel {
    public final String name;
    public final int id;

    public ColorModel(String name, int id) {
        this.name = name;
        this.id = id;
    }
}
