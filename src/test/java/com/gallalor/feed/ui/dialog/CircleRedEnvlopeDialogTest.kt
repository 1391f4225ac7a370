/*
 * Shows the circle red-envelope dialog twice for one bean to test both ways of claiming it. The
 * first claim goes through a reward video and sends red/gold with is_kan_ad "1". Its result dialog
 * then holds a disabled confirm button that counts down. The second claim takes the small amount
 * without an ad and sends is_kan_ad "2". Its result offers 确定 straight away.
 */
package com.gallalor.feed.ui.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.gallalor.feed.R
import com.gallalor.feed.bean.CircleRedEnvelopBean
import com.garrilix.ad.msdk.MSdkModule
import com.garrilix.common.app.AppEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import testsupport.AppTest
import unnamed.SpUtils
import java.util.concurrent.TimeUnit

class CircleRedEnvlopeDialogTest : AppTest() {

    @Test
    fun rewardAdEarnsTheBigAmountAndTheResultWaitsThreeSecondsOnlyTheFirstTime() {
        SpUtils.put("KEY_SHOW_GUIDE", false)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        MSdkModule.init(AppEnvironment.instance, HashMap(), { _, _ -> }, false)
        ShadowLooper.idleMainLooper()
        // Only the first two values are checked here. "300" appears as +300 on the ad path, and
        // "30" appears as 仅领30 and then +30 without the ad.
        val bean = CircleRedEnvelopBean("300", "30", "1", "3", "15")

        val dialog = CircleRedEnvlopeDialog.show(activity, bean)
        ShadowLooper.idleMainLooper()
        assertNotNull(dialog.findText("+300"))
        dialog.findViewById<View>(R.id.receiveButton).performClick()
        // The reward video (the ad SDK stand-in) plays to its end.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        waitFor { !dialog.isShow() }
        assertEquals("1", server.requests.single { it.path == "red/gold" }.params["is_kan_ad"])
        waitFor { server.requests.any { it.path == "red/config" } }
        // The result is read only after red/config has been requested, so the latest dialog is the
        // result and not the envelope itself.
        var result = ShadowDialog.getLatestDialog().window!!.decorView
        assertNotNull(result.findText("+300"))
        val ok = result.findViewById<View>(R.id.openTv)
        assertNotNull(result.findText("确定(2)"))
        assertFalse(ok.isEnabled)
        // Three more seconds of the main looper run the countdown from 确定(2) down to a plain 确定 on
        // the same button.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertNotNull(result.findText("确定"))
        ok.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        // Taking the small amount needs no ad; the second result can be closed at once.
        val second = CircleRedEnvlopeDialog.show(activity, bean)
        ShadowLooper.idleMainLooper()
        second.findText("仅领30")!!.performClick()
        waitFor { !second.isShow() }
        assertEquals("2", server.requests.last { it.path == "red/gold" }.params["is_kan_ad"])
        result = ShadowDialog.getLatestDialog().window!!.decorView
        assertNotNull(result.findText("+30"))
        assertNotNull(result.findText("确定"))
    }
}
