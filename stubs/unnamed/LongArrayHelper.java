// Stand-in for androidx.collection.MutableLongList (only its initial storage).
package unnamed;

public final class LongArrayHelper {
    public final long[] content;

    public LongArrayHelper(int initialCapacity) {
        this.content = new long[initialCapacity];
    }
}
