// Stand-in for the state read by a semantics block (only passed along).
package unnamed;

public interface SemanticsState {
}
