/*
 * Holds the navigation items' icon and label lambdas as static Function3 values. Each icon lambda
 * draws nothing and returns Unit, and each label lambda hands its fixed text to label.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The compiled icon and label lambdas of MainApp's navigation items, as NavigationBarKt.NavigationBarItem
 * takes them.
 */
public final class LambdaHolder {
    public static final Function3 homeIcon = (receiver, composer, changed) -> Unit.INSTANCE;
    public static final Function3 homeLabel = (receiver, composer, changed) -> label("Convert", composer);
    public static final Function3 historyIcon = (receiver, composer, changed) -> Unit.INSTANCE;
    public static final Function3 historyLabel = (receiver, composer, changed) -> label("History", composer);
    public static final Function3 settingsIcon = (receiver, composer, changed) -> Unit.INSTANCE;
    public static final Function3 settingsLabel = (receiver, composer, changed) -> label("Settings", composer);

    private static Object label(String text, Object composer) {
        // The untyped composer argument is cast to Composer, and the trailing numbers are passed
        // through unchanged.
        TextComposable.Text(text, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, (Composer) composer, 6, 0, 131070);
        return Unit.INSTANCE;
    }
}
