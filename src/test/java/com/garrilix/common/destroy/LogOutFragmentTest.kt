/*
 * Opens LogOutFragment inside BaseReplaceFragmentActivity, launched from a plain home activity,
 * then clicks confirm. The test checks that the stored uid reads back as "" and that both the
 * fragment's screen and the launching screen are finishing. Robolectric does not launch started
 * activities itself, so the screen is built from the intent recorded on home.
 */
package com.garrilix.common.destroy

import android.app.Activity
import com.garrilix.common.R
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.UserManager

@RunWith(RobolectricTestRunner::class)
class LogOutFragmentTest {

    @Test
    fun confirmingSignsOutAndClosesTheScreens() {
        UserManager.saveUid("10001")
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        BaseReplaceFragmentActivity.start(LogOutFragment(), home)
        val page = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        page.findViewById<android.view.View>(R.id.logOutConfirm).performClick()
        assertEquals("", UserManager.readUid())
        assertTrue(page.isFinishing && home.isFinishing)
    }
}
