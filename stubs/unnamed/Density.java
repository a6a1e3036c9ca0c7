// Stand-in for Compose's Density (only passed along).
package unnamed;

public interface Density {
}
