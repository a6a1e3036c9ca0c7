/*
 * Holds one shared zero-length long array for code that needs an empty result.
 */
package unnamed;

public abstract class LongArrays {

    public static final long[] EMPTY_LONG_ARRAY;

    static {
        EMPTY_LONG_ARRAY = new long[0];
    }
}
