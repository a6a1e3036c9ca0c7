// Stand-in for Kotlin's kotlin.collections.ArraysKt.copyInto (int and Object arrays).
package unnamed;

public final class ArrayUtils {
    public static void copyIntRange(int[] source, int[] destination, int destinationOffset, int startIndex, int endIndex) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    public static void copyObjectRange(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }
}
