/*
 * Renders the activity's screen for a navigation entry, passing it a click handler that is
 * remembered across recompositions and built from the navigation state.
 */
package unnamed;

import com.gitlab.dranotro.socialthreadmarkdown.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class MainActivityContentLambda implements Function4 {
    public final MainActivity activity;
    public final NavigationState navigation;

    public MainActivityContentLambda(MainActivity activity, NavigationState navigation) {
        this.activity = activity;
        this.navigation = navigation;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
        NavBackStackEntry entry = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        // These getClass calls act as null checks: a null scope or entry throws here.
        scope.getClass();
        entry.getClass();
        // The remembered click handler is rebuilt only when navigation changed or the slot is still
        // empty, so recompositions with the same state reuse one handler instance.
        composer.startGroup(5004770);
        boolean changed = composer.changed(this.navigation);
        Object slot = composer.rememberedValue();
        if (changed || slot == ComposerEmpty.EMPTY) {
            slot = new ClickHandler(this.navigation, 5);
            composer.updateRememberedValue(slot);
        }
        Function0 value = (Function0) slot;
        composer.end(false);
        // The changed flags are passed as 0.
        this.activity.renderScreen(value, composer, 0);
        return Unit.INSTANCE;
    }
}
