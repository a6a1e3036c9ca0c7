// Stand-in for Compose's Modifier.Companion, the empty modifier (one of its three compiled names).
package unnamed;

public final class EmptyModifier implements Modifier {
    public static final EmptyModifier INSTANCE = new EmptyModifier();
}
