// Stand-in for the onClick lambda of Compose's clickable (only passed along).
package unnamed;

public interface Action {
}
