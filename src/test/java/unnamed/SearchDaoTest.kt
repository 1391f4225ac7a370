/*
 * Checks the search history: after eleven searches and a repeat of the first, getRecent(10) lists
 * the repeat once as the newest, then 11 down to 3, and clearAll leaves it empty.
 */
package unnamed

import com.garrilix.mvvm.room.manager.DatabaseManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchDaoTest {

    @Test
    fun keepsTheTenNewestSearchesAndClearsThem() {
        val dao = DatabaseManager.instance.searchDao()
        (1..11).forEach { dao.insert(DramaSearch("剧$it")) }
        dao.insert(DramaSearch("剧1"))
        assertEquals(listOf("剧1") + (11 downTo 3).map { "剧$it" }, dao.getRecent(10).map { it.search })
        dao.clearAll()
        assertEquals(emptyList<String>(), dao.getRecent(10).map { it.search })
    }
}
