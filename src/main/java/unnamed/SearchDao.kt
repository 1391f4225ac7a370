package unnamed

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The search history ([DramaSearch] rows of table drama_search); blocking, so called off the main thread. */
class SearchDao(private val helper: SQLiteOpenHelper) {

    /** Keeps [search]; a keyword searched again replaces its old row and so becomes the newest. */
    fun insert(search: DramaSearch) {
        val values = ContentValues().apply {
            put("search", search.search)
            put("timestamp", search.timestamp)
        }
        helper.writableDatabase.insertWithOnConflict("drama_search", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /** The [limit] newest searches, newest first. */
    fun getRecent(limit: Int): List<DramaSearch> =
        helper.readableDatabase.rawQuery(
            "SELECT search, timestamp FROM drama_search ORDER BY timestamp DESC, rowid DESC LIMIT ?",
            arrayOf(limit.toString())
        ).use { cursor ->
            List(cursor.count) {
                cursor.moveToNext()
                DramaSearch().apply {
                    search = cursor.getString(0)
                    timestamp = cursor.getLong(1)
                }
            }
        }

    fun clearAll() {
        helper.writableDatabase.delete("drama_search", null, null)
    }
}
