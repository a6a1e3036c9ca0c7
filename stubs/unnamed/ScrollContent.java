// Stand-in for Kotlin's Unit value (kotlin.Unit), under a third name.
package unnamed;

public final class ScrollContent {
    public static final ScrollContent INSTANCE = new ScrollContent();

    private ScrollContent() {
    }
}
