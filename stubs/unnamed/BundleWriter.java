// Stand-in for an androidx saved-state holder that writes its values out as a Bundle.
package unnamed;

import android.os.Bundle;

public final class BundleWriter {
    public final Bundle values = new Bundle();

    public static Bundle write(BundleWriter writer) {
        return new Bundle(writer.values);
    }
}
