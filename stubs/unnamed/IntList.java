// Stand-in for jsoup's growable int list (the tree builder's source positions).
package unnamed;

public final class IntList {
    public static final int[] EMPTY = new int[0];
    public int[] values = EMPTY;
    public int size;
}
