package unnamed;

/**
 * The navigation state that MainApp's compiled navigation bar captures (MainScreenLambda,
 * MainActivityContentLambda).
 */
public final class ThemeState {
    public final SettingsManager settingsManager;

    public ThemeState(SettingsManager settingsManager) {
        this.settingsManager = settingsManager;
    }
}
