// Stand-in for Compose's Composer.Empty sentinel.
package unnamed;

public final class ComposerEmpty {
    public static final EmptyMarker EMPTY = new EmptyMarker(0);
}
