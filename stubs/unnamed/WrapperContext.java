// Stand-in for the context a Compose wrapper is built with (only passed along).
package unnamed;

public interface WrapperContext {
}
