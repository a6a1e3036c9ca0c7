/*
 * Reads and removes rows of the history table through the shared dbHelper. getHistory maps every
 * row, sorted by timestamp descending, into a HistoryEntry. delete removes rows by id, and clear
 * empties the table. Each call fetches its database from dbHelper at the moment it runs.
 */
package unnamed

import android.content.Context

/** Reads and deletes history rows; the conversions write them through dbHelper themselves. */
class HistoryManager(context: Context) {
    @JvmField
    val dbHelper = HistoryDbHelper(context)

    /** Every saved row, newest first. */
    fun getHistory(): List<HistoryEntry> {
        dbHelper.readableDatabase.query("history", null, null, null, null, null, "timestamp DESC").use { c ->
            val entries = ArrayList<HistoryEntry>()
            while (c.moveToNext()) {
                entries.add(
                    HistoryEntry(
                        c.getString(c.getColumnIndexOrThrow("id")),
                        c.getString(c.getColumnIndexOrThrow("authorName")),
                        c.getString(c.getColumnIndexOrThrow("textSnippet")),
                        c.getLong(c.getColumnIndexOrThrow("timestamp")),
                        c.getString(c.getColumnIndexOrThrow("originalUrl")),
                        c.getString(c.getColumnIndexOrThrow("fullMarkdown")),
                        c.getString(c.getColumnIndexOrThrow("rawJson"))
                    )
                )
            }
            return entries
        }
    }

    fun delete(ids: Set<String>) {
        if (ids.isEmpty()) return
        // For ids {a, b} the clause becomes "id IN (?,?)" and the ids are bound as arguments. The
        // early return skips an empty set, which would otherwise give "id IN ()".
        dbHelper.writableDatabase.delete("history", "id IN (" + ids.joinToString(",") { "?" } + ")", ids.toTypedArray())
    }

    fun clear() {
        dbHelper.writableDatabase.delete("history", null, null)
    }
}
