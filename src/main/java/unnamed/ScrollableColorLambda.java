/*
 * Runs as a composable body each time it is invoked. The first and third arguments are unused, and
 * the second must be the Composer. Every startReplaceableGroup is closed by a matching endGroup in
 * nested order, and remembered values are read and written inside those groups, so group keys and
 * their order must stay the same between recompositions. Kind 0 resolves one colour through
 * remembered state, while the other branch remembers a scroll function, a state adapter and a
 * callback and combines them into a Modifier.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Three-argument lambda whose behaviour is chosen by kind. Kind 0 returns a color for a
 * ColorPalette target, and any other value builds a scroll modifier for a ScrollState target.
 * target and interactionSource must have the types that the chosen branch casts them to.
 */
public final class ScrollableColorLambda
        extends Lambda
        implements Function3 {

    public final Object target;
    public final InteractionSource interactionSource;
    public final boolean isEnabled;
    public final int kind;

    public ScrollableColorLambda(Object target,
                                 boolean isEnabled,
                                 InteractionSource interactionSource,
                                 int kind) {
        super(3);
        this.kind = kind;
        this.target = target;
        this.isEnabled = isEnabled;
        this.interactionSource = interactionSource;
    }


    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        int kind = this.kind;
        InteractionSource interactionSource = this.interactionSource;
        boolean isEnabled = this.isEnabled;
        Object target = this.target;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                composer.startReplaceableGroup(-502832279);
                ColorPalette palette = (ColorPalette) target;
                // The inner group wraps only the interaction lookup and the colour state, and it
                // is closed before the outer group.
                composer.startReplaceableGroup(1167161306);
                StateValue active = InteractionStates.rememberAlpha(
                        interactionSource, composer, 0
                );
                final long targetColor;
                // Disabled wins over interaction: when isEnabled is false, the disabled colour is
                // used whatever the remembered flag holds. Otherwise a true flag picks the active
                // colour and a false one the inactive colour.
                if (!isEnabled) {
                    targetColor = palette.disabledColor;
                } else if (((Boolean) active.getValue()).booleanValue()) {
                    targetColor = palette.activeColor;
                } else {
                    targetColor = palette.inactiveColor;
                }
                // The chosen colour is wrapped in updated state, and its current value is returned
                // rather than the state object.
                StateValue color = StateFactory.rememberUpdatedState(
                        new ColorValue(targetColor), composer
                );
                composer.endGroup(false);
                ColorValue value = (ColorValue) color.getValue();
                composer.endGroup(false);
                return value;
            }
            default: {
                Composer composer = (Composer) composerArg;
                composer.startReplaceableGroup(805428266);
                ScrollState scrollState = (ScrollState) target;
                // The layout direction is read before the orientation check.
                boolean isRtl = composer.consume(
                        CompositionLocals.LocalLayoutDirection
                ) == LayoutDirection.Rtl;
                boolean reverseDirection = (Orientation) scrollState.orientation.getValue() == Orientation.Vertical
                        || !isRtl;
                composer.startReplaceableGroup(753734506);
                // The scroll function is rebuilt only when the scroll state differs from the last
                // composition or nothing has been remembered yet.
                boolean scrollStateChanged = composer.changed(scrollState);
                Object it = composer.rememberedValue();
                EmptyMarker empty = ComposerEmpty.EMPTY;
                if (scrollStateChanged || it == empty) {
                    it = new ScrollFunction(14, scrollState
                    );
                    composer.updateRememberedValue(it);
                }
                Function1 lambda = (Function1) it;
                composer.endGroup(false);
                composer.startReplaceableGroup(-180460798);
                MutableState lambdaState = StateFactory
                        .rememberUpdatedState(
                                lambda,
                                composer
                        );
                // The adapter is created once and reads the function through lambdaState, so it
                // sees later functions without being rebuilt.
                composer.startReplaceableGroup(-492369756);
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    ScrollStateProvider provider = new ScrollStateProvider(
                            lambdaState, 1
                    );
                    ScrollStateAdapter adapter = new ScrollStateAdapter(
                            provider);
                    composer.updateRememberedValue(adapter);
                    remembered = adapter;
                }
                composer.endGroup(false);
                ScrollDeltaState
                        state = (ScrollDeltaState) remembered;
                // Closes the group opened before rememberUpdatedState, after the adapter's own
                // group.
                composer.endGroup(false);
                composer.startReplaceableGroup(511388516);
                // Uses | so that both changed calls always run. The callback is rebuilt when the
                // adapter or the scroll state changed, or when nothing is remembered.
                boolean changed = composer.changed(state) | composer.changed(scrollState);
                Object rememberedCallback = composer.rememberedValue();
                if (changed || rememberedCallback == empty) {
                    rememberedCallback = new ScrollCallback(
                            state,
                            scrollState
                    );
                    composer.updateRememberedValue(rememberedCallback);
                }
                composer.endGroup(false);
                ScrollCallback callback = (ScrollCallback) rememberedCallback;
                Orientation orientation = (Orientation) scrollState.orientation.getValue();
                // Scrolling is enabled only when isEnabled is set and the state's position value
                // is nonzero.
                boolean enabled = isEnabled && scrollState.position.getFloatValue() != 0.0F;
                // Throws ClassCastException if interactionSource is not a MutableInteractionSource.
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) interactionSource;
                // The modifier is built from the remembered callback, the current orientation, the
                // enabled flag, the reverse flag and the interaction source.
                Modifier modifier =
                        androidx.compose.foundation.gestures.a.b(Modifier.Companion,
                                callback, orientation, null, enabled, reverseDirection, null, mutableInteractionSource
                        );
                composer.endGroup(false);
                return modifier;
            }
        }
    }

}
