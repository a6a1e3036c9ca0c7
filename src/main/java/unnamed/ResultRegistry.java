/*
 * Keeps request-code and key mappings for launched activity results, and saves a result for later
 * when its key has no callback registered.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ResultRegistry {
    public final LinkedHashMap<Integer, String> keysByRequestCode = new LinkedHashMap<>();
    public final LinkedHashMap<String, Integer> requestCodesByKey = new LinkedHashMap<>();
    public final ArrayList<String> launchOrder = new ArrayList<>();
    public final transient LinkedHashMap<String, Object> callbacks = new LinkedHashMap<>();
    public final LinkedHashMap<String, Object> pendingResults = new LinkedHashMap<>();
    public final Bundle savedResults = new Bundle();

    /**
     * Returns true only when the request code maps to a key that has no callback. In that case the
     * result is removed from pendingResults and stored in savedResults under that key. A key that
     * has a callback triggers onUnexpectedState and returns false. An unknown request code returns
     * false.
     */
    public final boolean onActivityResult(int requestCode, int resultCode, Intent intent) {
        String key = this.keysByRequestCode.get(requestCode);
        if (key != null) {
            Object callbackEntry = this.callbacks.get(key);
            if (callbackEntry == null) {
                this.pendingResults.remove(key);
                this.savedResults.putParcelable(key, new ActivityResultPayload(intent, resultCode));
                return true;
            }
            CollectionUtils.onUnexpectedState();
            return false;
        }
        return false;
    }
}
