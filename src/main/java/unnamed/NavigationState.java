package unnamed;

/**
 * The navigation state that MainApp's compiled navigation bar captures (MainScreenLambda,
 * MainActivityContentLambda).
 */
public final class NavigationState {
    /**
     * The only state held; set at construction and never replaced.
     */
    public final SettingsManager settingsManager;

    public NavigationState(SettingsManager settingsManager) {
        this.settingsManager = settingsManager;
    }
}
