// Stand-in for Kotlin's kotlin.text.StringsKt.startsWith and Intrinsics.areEqual on strings.
package unnamed;

public final class StringUtils2 {
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    public static boolean areEqual(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }
}
