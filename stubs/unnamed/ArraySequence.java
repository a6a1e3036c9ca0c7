// Stand-in for Kotlin's Array.asSequence() (a sequence over the elements of an array, in order).
package unnamed;

public final class ArraySequence {
    public final int kind;
    public final Object[] elements;

    public ArraySequence(int kind, Object[] elements) {
        this.kind = kind;
        this.elements = elements;
    }
}
