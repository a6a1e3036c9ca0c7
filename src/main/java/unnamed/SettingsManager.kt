package unnamed

import android.content.Context
import android.content.SharedPreferences

/** The app's settings, all in one SharedPreferences file; each reader gives its own default. */
class SettingsManager(context: Context) {
    /**
     * MODE_PRIVATE keeps the file readable by this app only.
     */
    val prefs: SharedPreferences = context.getSharedPreferences("social_thread_markdown_settings", Context.MODE_PRIVATE)
}
