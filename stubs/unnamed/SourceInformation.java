// Stand-in for Compose's GroupSourceInformation (only stored and looked up).
package unnamed;

public final class SourceInformation {
}
