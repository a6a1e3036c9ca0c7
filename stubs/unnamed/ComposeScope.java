// Stand-in for Compose's restart scope (renderer: keeps the restart block it is given).
package unnamed;

public final class ComposeScope {
    public BackgroundContentRestart updateBlock;
}
