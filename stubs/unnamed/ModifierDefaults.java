// Stand-in for Compose's Modifier.Companion, the empty modifier (one of its three compiled names).
package unnamed;

public final class ModifierDefaults implements Modifier {
    public static final ModifierDefaults EMPTY = new ModifierDefaults();
}
