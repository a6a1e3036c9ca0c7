package unnamed;

/**
 * The compiled icon and label lambdas of MainApp's navigation items, as Splitter.navigationItem
 * takes them.
 */
public final class LambdaHolder {
    public static final Function3Like homeIcon = (receiver, composer, changed) -> Unit.INSTANCE;
    public static final Function3Like homeLabel = (receiver, composer, changed) -> label("Convert", composer);
    public static final Function3Like historyIcon = (receiver, composer, changed) -> Unit.INSTANCE;
    public static final Function3Like historyLabel = (receiver, composer, changed) -> label("History", composer);
    public static final Function3Like settingsIcon = (receiver, composer, changed) -> Unit.INSTANCE;
    public static final Function3Like settingsLabel = (receiver, composer, changed) -> label("Settings", composer);

    private static Object label(String text, Object composer) {
        TextComposable.Text(text, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, (Composer) composer, 6, 0, 131070);
        return Unit.INSTANCE;
    }
}
