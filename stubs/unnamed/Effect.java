// Stand-in for a composable content lambda (only passed along).
package unnamed;

public interface Effect {
}
