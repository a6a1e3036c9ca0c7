/*
 * Builds a Bundle of saved state, and the kind field chooses how source is read. Kind 1 copies a
 * provider's map of string keys to lists, kind 0 captures an activity's result registry, and any
 * other kind hands source to BundleWriter.write. The constructor only stores both values, so
 * source must have the type the chosen branch casts it to, or saveState throws ClassCastException.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BundleStateSaver
        implements StateSaver {
    public final int kind;
    public final Object source;

    public BundleStateSaver(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Bundle saveState() {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 1: {
                Map map = ((SavedStateProvider) source).getData();
                Bundle bundle0 = new Bundle();
                // The map is cast to LinkedHashMap, so a provider that returns any other Map type
                // fails here. Its entries are copied in that map's iteration order.
                Set set = ((LinkedHashMap) map).entrySet();
                Iterator iterator = set.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        return bundle0;
                    }
                    Object object = iterator.next();
                    Object key = ((Map.Entry) object).getKey();
                    List values = (List) ((Map.Entry) object).getValue();
                    ArrayList valuesList;
                    // putParcelableArrayList needs an ArrayList, so an existing one is reused and
                    // any other List is copied.
                    if (values instanceof ArrayList) {
                        valuesList = (ArrayList) values;
                    } else {
                        valuesList = new ArrayList(values);
                    }
                    bundle0.putParcelableArrayList((String) key, valuesList);

                }
            }
            case 0: {
                Bundle bundle = new Bundle();
                ComponentActivity componentActivity = (ComponentActivity) source;
                ResultRegistry registry = componentActivity.registry;
                // Dereferences registry, so a null registry throws NullPointerException before any
                // key is written.
                registry.getClass();
                LinkedHashMap requestCodes = registry.requestCodesByKey;
                // Codes and keys both come from the same map, so their positions pair up: {"a"=5,
                // "b"=7} saves [5, 7] and ["a", "b"].
                bundle.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS",
                        new ArrayList(requestCodes.values()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS",
                        new ArrayList(requestCodes.keySet()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS",
                        new ArrayList(registry.launchOrder));
                // Saves a copy of the pending-results Bundle rather than the registry's own
                // instance.
                Bundle pendingResults = new Bundle(registry.savedResults);
                bundle.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT",
                        pendingResults);
                return bundle;
            }
            default:
                return BundleWriter.write((BundleWriter) source);
        }
    }
}
