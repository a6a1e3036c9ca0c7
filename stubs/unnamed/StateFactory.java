// Stand-in for Compose's rememberUpdatedState and the text style resolver (renderer; no engine).
package unnamed;

public final class StateFactory {
    // Nothing is remembered, so each call gives a new plain holder of the latest value.
    public static MutableState rememberUpdatedState(Object value, Composer composer) {
        return new Holder(value);
    }

    public static TextStyle createParagraphStyle(TextStyle style, ParagraphIntrinsics intrinsics) {
        return style;
    }

    private static final class Holder implements MutableState {
        private Object value;

        Holder(Object value) {
            this.value = value;
        }

        @Override
        public Object getValue() {
            return value;
        }

        @Override
        public void setValue(Object value) {
            this.value = value;
        }
    }
}
