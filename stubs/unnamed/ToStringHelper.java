// Stand-in for Kotlin's compiled string-building helper that ends a data-class toString.
package unnamed;

public final class ToStringHelper {
    public static String finish(StringBuilder builder, int value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
