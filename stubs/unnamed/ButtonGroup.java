// Stand-in for jsoup's Validate.
package unnamed;

import org.jsoup.helper.Validate;

public final class ButtonGroup {
    public static void notEmpty(String string) {
        Validate.notEmpty(string);
    }
}
