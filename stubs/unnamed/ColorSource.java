// Stand-in for Compose's Brush of a text foreground (only passed along).
package unnamed;

public interface ColorSource {
}
