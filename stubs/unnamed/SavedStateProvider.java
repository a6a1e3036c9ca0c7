// Stand-in for Compose's SaveableStateRegistry as a source of saved values (key to list of values).
package unnamed;

import java.util.Map;

public interface SavedStateProvider {
    Map getData();
}
