// Stand-in for Compose's semantics Role (only passed along).
package unnamed;

public interface Role {
}
