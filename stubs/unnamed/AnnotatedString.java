// Stand-in for Compose text's AnnotatedString (plain text; span and paragraph styles are not kept).
package unnamed;

import java.util.List;

public final class AnnotatedString {
    public final String text;

    /** defaults is the Kotlin default-argument mask; the styles are not used here. */
    public AnnotatedString(String text, List spanStyles, int defaults) {
        this.text = text;
    }
}
