/*
 * Inserts text into an EditingBuffer, replacing the active composition range if there is one
 * (compositionStart not -1) and the selection otherwise. It then collapses the selection at a
 * cursor derived from newCursorPosition. Equality and hashing read only the plain text and the
 * cursor value, ignoring annotations.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class CommitTextCommand implements EditCommand {
    public final AnnotatedString annotatedText;
    public final int newCursorPosition;

    /**
     * Wraps a plain String in an AnnotatedString before delegating; the argument order is the
     * reverse of the two-argument constructor below.
     */
    public CommitTextCommand(int newCursorPosition, String text) {
        this(new AnnotatedString(text, null, 6), newCursorPosition);
    }

    @Override
    public void apply(EditingBuffer editingBuffer) {
        int selectionEnd;
        int compositionStart = editingBuffer.compositionStart;
        AnnotatedString annotatedString = this.annotatedText;
        if (compositionStart != -1) {
            editingBuffer.replace(compositionStart, editingBuffer.compositionEnd, annotatedString.text);
        } else {
            editingBuffer.replace(editingBuffer.selectionStart, editingBuffer.selectionEnd, annotatedString.text);
        }
        int selectionStart = editingBuffer.selectionStart;
        int insertedEnd = editingBuffer.selectionEnd;
        // If the selection is collapsed after the replace, its position becomes the anchor;
        // otherwise the anchor is -1 and the clamp below settles the result.
        int anchor = insertedEnd != selectionStart ? -1 : insertedEnd;
        int newCursor = this.newCursorPosition;
        // Positive values are offset by one, so 1 leaves the cursor at the anchor; zero or
        // negative values also subtract the inserted text's length. Example with anchor 5 and text
        // "abc": 1 gives 5, 2 gives 6, 0 gives 2, and -1 gives 1.
        if (newCursor > 0) {
            selectionEnd = (anchor + newCursor) - 1;
        } else {
            selectionEnd = (anchor + newCursor) - annotatedString.text.length();
        }
        // The clamp to 0..buffer length puts any out-of-range value at the start or end of the
        // text.
        int cursor = RangesKt.coerceIn(selectionEnd, 0, editingBuffer.buffer.getLength());
        editingBuffer.setSelection(cursor, cursor);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CommitTextCommand)) {
            return false;
        }
        CommitTextCommand commitTextCommand = (CommitTextCommand) o;
        return Intrinsics.areEqual(this.annotatedText.text, commitTextCommand.annotatedText.text) && this.newCursorPosition == commitTextCommand.newCursorPosition;
    }

    @Override
    public int hashCode() {
        return (this.annotatedText.text.hashCode() * 31) + this.newCursorPosition;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("CommitTextCommand(text='");
        sb.append(this.annotatedText.text);
        sb.append("', newCursorPosition=");
        return ToStringHelper.finish(sb, this.newCursorPosition, ')');
    }

    public CommitTextCommand(AnnotatedString annotatedText, int newCursorPosition) {
        this.annotatedText = annotatedText;
        this.newCursorPosition = newCursorPosition;
    }
}
