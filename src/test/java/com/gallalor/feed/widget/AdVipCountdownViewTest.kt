/*
 * Checks that AdVipCountdownView calls its end callback on the main thread once a privilege's
 * countdown runs out, no sooner than the countdown allows, and straight away when the privilege
 * was already over before setData.
 */
package com.gallalor.feed.widget

import android.app.Activity
import android.os.Looper
import com.gallalor.feed.bean.VipBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class AdVipCountdownViewTest {

    @Test
    fun countdownOverFiresWhenThePrivilegeRunsOut() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = AdVipCountdownView(activity, null)
        activity.setContentView(view)
        val over = AtomicInteger()
        val start = System.currentTimeMillis()
        // A 2-second countdown that starts now; the callback only counts a call made on the main
        // thread.
        view.setData(VipBean(0, 2, start)) { if (Looper.myLooper() == Looper.getMainLooper()) over.incrementAndGet() }
        ShadowLooper.idleMainLooper()
        assertEquals(0, over.get())
        // Waits up to 8 seconds of real time, running the main looper every 20 ms.
        while (over.get() == 0 && System.currentTimeMillis() - start < 8000) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertEquals(1, over.get())
        // The callback must not come before the 2 seconds have passed.
        assertTrue(System.currentTimeMillis() - start >= 2000)
        // A privilege that ran out before it was shown ends at once.
        view.setData(VipBean(0, 60, start - 61_000)) { over.incrementAndGet() }
        // Counted without running the looper, so the end comes within setData itself.
        assertEquals(2, over.get())
    }
}
