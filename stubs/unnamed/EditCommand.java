// Stand-in for Compose text input's EditCommand (an edit applied to an EditingBuffer).
package unnamed;

public interface EditCommand {
    void apply(EditingBuffer buffer);
}
