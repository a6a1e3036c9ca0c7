// Stand-in for OkHttp's Platform.Companion.
package unnamed;

public final class PlatformDefaults {
    public static final PlatformDefaults INSTANCE = new PlatformDefaults();
}
