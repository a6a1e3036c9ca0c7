// Stand-in for Compose's Modifier.Companion, the empty modifier (one of its three compiled names).
package unnamed;

public final class ModifierFactory implements Modifier {
    public static final ModifierFactory INSTANCE = new ModifierFactory();
}
