/*
 * Immutable key-value pair implementing Map.Entry. equals accepts any Map.Entry and compares key
 * and value with null-safe equality. hashCode XORs the key and value hashes, counting null as 0,
 * which matches the hash defined by the Map.Entry contract; for key null and value "a" the hash is
 * "a".hashCode(). setValue always throws, and toString prints key=value.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

public class ReadOnlyEntry implements Map.Entry, KMappedMarker {
    public final Object key;
    public final Object value;

    public ReadOnlyEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        Map.Entry entry;
        if (other instanceof Map.Entry) {
            entry = (Map.Entry) other;
        } else {
            entry = null;
        }

        return entry != null
                && Intrinsics.areEqual(entry.getKey(), this.getKey())
                && Intrinsics.areEqual(entry.getValue(), this.getValue());
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    /**
     * Not final, so a subclass may override it; equals, hashCode and toString all read the value
     * through this getter.
     */
    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        Object k = this.getKey();
        int hash = k != null ? k.hashCode() : 0;
        Object v = this.getValue();
        return hash ^ (v != null ? v.hashCode() : 0);
    }

    @Override
    public Object setValue(Object newValue) {
        // read-only entry, cannot mutate
        throw new UnsupportedOperationException(
                "Operation is not supported for read-only collection"
        );
    }

    @Override
    public final String toString() {
        return this.getKey() + "=" + this.getValue();
    }
}
