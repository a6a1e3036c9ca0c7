// Stand-in for Markwon's render props / node-visitor map (renderer internals used by MarkdownTextViewUpdater; no engine).
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class KeyedMap {
    public final Map entries;

    public KeyedMap(int capacity) {
        this.entries = new HashMap(capacity);
    }
}
