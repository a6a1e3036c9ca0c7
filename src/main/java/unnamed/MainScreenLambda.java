/*
 * Composable lambda bodies for the main screen, chosen by caseIndex and each given one captured
 * object. Cases 0 to 2 read a captured StateValue to pick the label or color of a single text.
 * Every other index treats the captured object as a NavigationState and the receiver as a
 * RowScope, and emits home, history and settings navigation bar items whose selected state follows
 * the current back-stack route. Click handlers are remembered in the composer, so they are rebuilt
 * only when the NavigationState instance changes.
 */
package unnamed;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class MainScreenLambda implements Function3 {
    public final int caseIndex;
    /**
     * Its type depends on caseIndex: a StateValue for 0 to 2 and a NavigationState otherwise; a
     * mismatched pairing fails on the cast inside invoke.
     */
    public final Object captured;

    public MainScreenLambda(int caseIndex, Object captured) {
        this.caseIndex = caseIndex;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        switch (this.caseIndex) {
            case 0: {
                StateValue selection = (StateValue) this.captured;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if ((changed & 17) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                } else {
                    long color;
                    // Accent color when at least one item is selected, muted color when the set is
                    // empty. Each branch opens its own group key, so the composer can tell which
                    // branch produced the stored state, and the single endGroup below closes
                    // whichever group was opened.
                    if (!((Set) selection.getValue()).isEmpty()) {
                        composer.startGroup(-1122606564);
                        color = ((ColorScheme) composer.consume(LocalColorScheme.key)).accentColor;
                    } else {
                        composer.startGroup(-1122605369);
                        color = ((ColorScheme) composer.consume(LocalColorScheme.key)).mutedColor;
                    }

                    composer.endGroup(false);
                    TextComposable.Text("Delete Selected", null, color, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
                    return Unit.INSTANCE;
                }
            }
            case 1: {
                StateValue selecting = (StateValue) this.captured;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if ((changed & 17) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                } else {
                    // The label follows the boolean state: true shows "Cancel" and false shows
                    // "Select".
                    TextComposable.Text(((Boolean) selecting.getValue()).booleanValue() ? "Cancel" : "Select", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    return Unit.INSTANCE;
                }
            }
            case 2: {
                StateValue deleting = (StateValue) this.captured;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if ((changed & 17) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                } else {
                    // The label reads "Deleting..." while the boolean state is true and "Delete"
                    // otherwise.
                    TextComposable.Text(((Boolean) deleting.getValue()).booleanValue() ? "Deleting..." : "Delete", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    return Unit.INSTANCE;
                }
            }
            default: {
                // Builds the home, history and settings navigation items from the captured
                // NavigationState and the RowScope receiver.
                NavigationState navigation = (NavigationState) this.captured;
                RowScope scope = (RowScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // If neither bit 2 nor bit 4 is set, the scope's change state is still unknown, so
                // the composer is asked and records 4 for changed or 2 for unchanged.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(scope) ? 4 : 2;
                }

                // Skips only when bits 16 and 2 are set and bit 1 is clear. Example: an unchanged
                // scope with 16 gives 16 | 2 = 18, and 18 & 19 = 18, so it may skip; a changed
                // scope gives 16 | 4 = 20, and 20 & 19 = 16, so it renders.
                if ((changed & 19) == 18 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                } else {
                    composer.startGroup(-120375203);
                    SettingsManager settingsManager = navigation.settingsManager;
                    StateValue entryState = NavHostControllerKt.currentBackStackEntryAsState(settingsManager, null, composer, 2);
                    composer.endGroup(false);
                    NavBackStackEntry entry = (NavBackStackEntry) entryState.getValue();
                    // The route stays null when there is no back-stack entry or destination;
                    // areEqual handles null, so in that case no item is selected.
                    String route = null;
                    if (entry != null) {
                        NavDestination destination = entry.destination;
                        if (destination != null) {
                            route = destination.route;
                        }
                    }

                    boolean homeSelected = Intrinsics.areEqual(route, "home");
                    composer.startGroup(5004770);
                    boolean navigationChanged = composer.changedInstance(navigation);
                    Object remembered = composer.rememberedValue();
                    Object empty = ComposerEmpty.EMPTY;
                    // The remembered slot is empty on first composition. A new ClickHandler is
                    // stored then, or whenever the NavigationState instance differs from the last
                    // one; otherwise the stored handler is reused.
                    if (navigationChanged || remembered == empty) {
                        // Index 0 binds this handler to the home item; the history and settings
                        // items use 1 and 2.
                        remembered = new ClickHandler(navigation, 0);
                        composer.updateRememberedValue(remembered);
                    }

                    Function0 onClick = (Function0) remembered;
                    composer.endGroup(false);
                    // Keeps the scope's change bits (mask 14) and adds fixed flags; the same value
                    // is passed to all three items.
                    int itemChanged = changed & 14 | 1575936;
                    NavigationBarKt.NavigationBarItem(scope, homeSelected, onClick, LambdaHolder.homeIcon, null, false, LambdaHolder.homeLabel, false, null, null, composer, itemChanged);
                    boolean historySelected = Intrinsics.areEqual(route, "history");
                    composer.startGroup(5004770);
                    navigationChanged = composer.changedInstance(navigation);
                    remembered = composer.rememberedValue();
                    if (navigationChanged || remembered == empty) {
                        remembered = new ClickHandler(navigation, 1);
                        composer.updateRememberedValue(remembered);
                    }

                    onClick = (Function0) remembered;
                    composer.endGroup(false);
                    NavigationBarKt.NavigationBarItem(scope, historySelected, onClick, LambdaHolder.historyIcon, null, false, LambdaHolder.historyLabel, false, null, null, composer, itemChanged);
                    boolean settingsSelected = Intrinsics.areEqual(route, "settings");
                    composer.startGroup(5004770);
                    navigationChanged = composer.changedInstance(navigation);
                    remembered = composer.rememberedValue();
                    if (navigationChanged || remembered == empty) {
                        remembered = new ClickHandler(navigation, 2);
                        composer.updateRememberedValue(remembered);
                    }

                    onClick = (Function0) remembered;
                    composer.endGroup(false);
                    NavigationBarKt.NavigationBarItem(scope, settingsSelected, onClick, LambdaHolder.settingsIcon, null, false, LambdaHolder.settingsLabel, false, null, null, composer, itemChanged);
                    return Unit.INSTANCE;
                }
            }
        }
    }
}
