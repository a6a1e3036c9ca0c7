// Stand-in for Kotlin's kotlin.collections.EmptyList.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class EmptyListDefault {
    public static final List INSTANCE = Collections.emptyList();
}
