// Stand-in for Compose text input's EditingBuffer: editable text with a selection and an optional composition.
package unnamed;

public final class EditingBuffer {
    public final Text buffer;
    public int selectionStart;
    public int selectionEnd;
    /** -1 when there is no composition. */
    public int compositionStart = -1;
    public int compositionEnd = -1;

    public EditingBuffer(String text, int selectionStart, int selectionEnd) {
        this.buffer = new Text(text);
        this.selectionStart = selectionStart;
        this.selectionEnd = selectionEnd;
    }

    /**
     * Replaces the range (in either order) with text, collapses the selection to the end of the
     * inserted text and ends any composition.
     */
    public void replace(int start, int end, String text) {
        int from = Math.min(start, end);
        buffer.chars.replace(from, Math.max(start, end), text);
        selectionStart = from + text.length();
        selectionEnd = selectionStart;
        compositionStart = -1;
        compositionEnd = -1;
    }

    /**
     * No range check here; Compose throws IndexOutOfBoundsException for a position outside the
     * text.
     */
    public void setSelection(int start, int end) {
        selectionStart = start;
        selectionEnd = end;
    }

    @Override
    public String toString() {
        return buffer.toString();
    }

    /** The characters of the buffer. */
    public static final class Text {
        final StringBuilder chars;

        Text(String text) {
            chars = new StringBuilder(text);
        }

        public int getLength() {
            return chars.length();
        }

        @Override
        public String toString() {
            return chars.toString();
        }
    }
}
