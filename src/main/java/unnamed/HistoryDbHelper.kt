package unnamed

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The history database: one table, keyed by the conversion's id (a tweet id or "web:" + page URL). */
class HistoryDbHelper(context: Context) : SQLiteOpenHelper(context, "history.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        // id is the primary key, so a plain insert of an id that is already saved fails and needs
        // a replace or update.
        db.execSQL(
            "CREATE TABLE history (id TEXT PRIMARY KEY, authorName TEXT, textSnippet TEXT, " +
                "originalUrl TEXT NOT NULL, timestamp INTEGER, fullMarkdown TEXT, rawJson TEXT)"
        )
    }

    // Version 1 is the only schema so far.
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}
