// Stand-in for Kotlin's kotlin.text.StringsKt (trim, isBlank, take).
package unnamed;

public final class Spacer {
    // Kotlin's whitespace: Java whitespace plus space separators such as the no-break space.
    private static boolean isWhitespace(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    public static CharSequence trim(String text) {
        int start = 0;
        int end = text.length();
        while (start < end && isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end > start && isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.substring(start, end);
    }

    public static boolean isBlank(String text) {
        for (int i = 0; i < text.length(); i++) {
            if (!isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static String take(int n, String text) {
        return text.substring(0, Math.min(n, text.length()));
    }
}
