package unnamed;

import com.gitlab.dranotro.socialthreadmarkdown.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class MainActivityContentLambda implements Function4 {
    public final MainActivity activity;
    public final ThemeState urlState;

    public MainActivityContentLambda(MainActivity activity, ThemeState urlState) {
        this.activity = activity;
        this.urlState = urlState;
    }

    @Override
    public final Object invoke(Object p, Object padding, Object composer, Object any) {
        AnimatedContentScope scope = (AnimatedContentScope) p;
        NavBackStackEntry paddingScope = (NavBackStackEntry) padding;
        Composer composer2 = (Composer) composer;
        Integer num = (Integer) any;
        int i = MainActivity.STABILITY;
        scope.getClass();
        paddingScope.getClass();
        // The remembered click handler is rebuilt only when urlState changed or the slot is still
        // empty, so recompositions with the same state reuse one handler instance.
        composer2.startGroup(5004770);
        boolean changed = composer2.changed(this.urlState);
        Object slot = composer2.rememberedValue();
        if (changed || slot == ComposerEmpty.EMPTY) {
            slot = new ClickHandler(this.urlState, 5);
            composer2.updateRememberedValue(slot);
        }
        Function0 value = (Function0) slot;
        // The group must be closed before renderScreen so the remembered slot stays paired with
        // its startGroup.
        composer2.end(false);
        this.activity.renderScreen(value, composer2, 0);
        return Unit.INSTANCE;
    }
}
