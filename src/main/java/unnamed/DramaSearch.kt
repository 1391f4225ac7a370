/*
 * Room entity for the drama_search table, keyed by the search text, so each text keeps one row.
 */
package unnamed

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "drama_search")
class DramaSearch {
    @PrimaryKey
    var search: String = ""
    var timestamp: Long = 0

    constructor()

    /**
     * Room skips this constructor; it stamps the current time.
     */
    @Ignore
    constructor(search: String) : this() {
        timestamp = TimeUtils.getNowTime()
        this.search = search
    }
}
