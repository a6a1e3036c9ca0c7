package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The compiled onClick of MainApp's home, history and settings items (index 0, 1, 2) and of the
 * screen content (index 5). MainActivity.kt's MainApp does the navigation itself.
 */
public final class ClickHandler implements Function0 {
    public final NavigationState navigation;
    public final int index;

    /**
     * Every item gets its own instance, and only index tells them apart.
     */
    public ClickHandler(NavigationState navigation, int index) {
        this.navigation = navigation;
        this.index = index;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
