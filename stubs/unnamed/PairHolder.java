// Stand-in for Markwon's pair holder and commonmark's inline parser context, one name in both roles (no engine).
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class PairHolder {
    public final Object first;
    public final Object second;

    public PairHolder(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    // Inline parser context: the delimiter processors and the link reference definitions.
    public PairHolder(ArrayList processors, int kind, LinkedHashMap definitions) {
        this(processors, definitions);
    }
}
