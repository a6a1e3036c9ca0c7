package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's log: each line carries its time and level, and the whole buffer is saved to prefs under
 * "saved_logs" joined by "|||", which is how MainActivity restores it on the next start.
 */
public final class AppLogger {
    public static SharedPreferences prefs;
    public static final LogBuffer buffer = new LogBuffer();

    /**
     * Synchronized with clear on the class, so a line is never added while the buffer is joined
     * and saved.
     */
    public static synchronized void log(String level, String message) {
        // Locale.US keeps the digits ASCII whatever the device language is.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        buffer.add(time + " [" + level + "] " + message);
        save();
    }

    public static synchronized void clear() {
        buffer.clear();
        save();
    }

    private static void save() {
        // Nothing is kept before MainActivity has handed over its preferences.
        if (prefs != null) {
            // Every call rewrites the whole joined buffer, and apply writes it to disk
            // asynchronously.
            prefs.edit().putString("saved_logs", TextUtils.join("|||", buffer)).apply();
        }
    }
}
