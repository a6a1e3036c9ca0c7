// Stand-in for Compose's FontFamily.Resolver (only passed along).
package unnamed;

public interface FontFamilyResolver {
}
