// Stand-in for the pool object HalfFloat keeps (origin unknown; it only holds its capacity).
package unnamed;

public final class Provider {
    public final int capacity;

    public Provider(int capacity) {
        this.capacity = capacity;
    }
}
