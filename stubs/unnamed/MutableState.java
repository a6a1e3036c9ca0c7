// Stand-in for Compose's MutableState.
package unnamed;

public interface MutableState extends StateValue {
    void setValue(Object value);
}
