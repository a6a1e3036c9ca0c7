// Stand-in for a compiled marker class: Compose's empty-slot sentinel type and the Markwon block handler (new EmptyMarker(12)).
package unnamed;

public final class EmptyMarker {
    public final int kind;

    public EmptyMarker(int kind) {
        this.kind = kind;
    }
}
