/*
 * Checks the episode picker dialog against a 65-episode and a 20-episode drama. Episodes are paged
 * by 30, with one range tab per page. An episode outside the unlocked set shows a lock, the
 * current episode is marked, and a tap passes the episode number to the listener. A second
 * setDrama with the same drama id refreshes the marks in place, while a different id rebuilds the
 * pages; setCurNumber moves only the mark.
 */
package com.gallalor.feed.ui.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.gallalor.feed.R
import com.gallalor.feed.bean.DramaBean
import com.lxj.xpopup.XPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import testsupport.AppTest

class FeedDramaSelectDialogTest : AppTest() {

    @Test
    fun episodesArePagedByThirtyWithLocksAndTheCurrentEpisodeMarked() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val picked = ArrayList<Int>()
        val dialog = FeedDramaSelectDialog(activity)
        dialog.setOnDPDrameItemClickListener(object : FeedDramaSelectDialog.OnDPDrameItemClickListener {
            override fun onItemClick(position: Int) { picked += position }
        })
        // As the detail page opens it: shown first, the drama set right after.
        XPopup.Builder(activity).enableDrag(false).asCustom(dialog)
        dialog.show()
        val drama = DramaBean(drama_id = "9001", drama_name = "都市逆袭", totalOfEpisodes = 65)
        // With {1,2,3} unlocked and episode 2 current, episode 3 has no lock, episode 4 has one,
        // and only episode 2 is marked.
        dialog.setDrama(drama, setOf(1, 2, 3), 2)
        ShadowLooper.idleMainLooper()

        assertNotNull(dialog.findText("更新至65集"))
        val pager = dialog.findViewById<ViewPager>(R.id.contentPager)
        // An item is the parent of the text view showing its number. Null means no built page
        // shows that number, which is how the missing 66 is checked.
        fun item(n: Int) = pager.findText("$n")?.parent as View?
        fun locked(n: Int) = item(n)!!.findViewById<View>(R.id.ivLock).visibility == View.VISIBLE
        fun selected(n: Int) = item(n)!!.findViewById<View>(R.id.selectedLay).visibility == View.VISIBLE
        assertNotNull(dialog.findText("1-30"))
        assertNotNull(dialog.findText("31-60"))
        assertFalse(locked(3))
        assertEquals(true, locked(4))
        assertEquals(true, selected(2))
        assertFalse(selected(3))

        // Pages of 30 turn 65 episodes into tabs 1-30, 31-60 and 61-65. The last tab therefore
        // selects page index 2, which holds episodes 61 to 65 and nothing beyond them.
        dialog.findText("61-65")!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(2, pager.currentItem)
        assertNotNull(item(65))
        assertNull(item(66))
        assertEquals(true, locked(61))
        item(62)!!.performClick()
        // The listener got 62 for the second item on the third page, so it receives the episode
        // number rather than a position within the page.
        assertEquals(listOf(62), picked)

        // The same drama again (unlocked for a member, now at 62) refreshes the marks in place.
        dialog.setDrama(drama, (1..65).toSet(), 62)
        ShadowLooper.idleMainLooper()
        assertFalse(locked(61))
        assertEquals(true, selected(62))
        dialog.setCurNumber(63)
        ShadowLooper.idleMainLooper()
        assertEquals(true, selected(63))
        assertFalse(selected(62))

        // Another drama rebuilds the pages.
        dialog.setDrama(DramaBean(drama_id = "9002", drama_name = "宫墙春深", totalOfEpisodes = 20), setOf(1), 1)
        ShadowLooper.idleMainLooper()
        assertNotNull(dialog.findText("1-20"))
        assertEquals(true, selected(1))
        assertNotNull(item(20))

        dialog.findViewById<View>(R.id.closeImage).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isShow())
    }
}
