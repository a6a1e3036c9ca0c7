// Stand-in for Compose's ParagraphIntrinsics (only passed along).
package unnamed;

public interface ParagraphIntrinsics {
}
