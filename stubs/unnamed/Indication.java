// Stand-in for Compose's Indication (only passed along).
package unnamed;

public interface Indication {
}
