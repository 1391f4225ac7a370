/*
 * Checks that a payment which comes back unpaid reports an error and opens no VIP. The first pay
 * call expects status 6001; the second, made with 1 as its last argument and released at once,
 * expects -1.
 */
package unnamed

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PayUtilTest {

    @Test
    fun anUnpaidAnswerOpensNoVip() {
        val answers = mutableListOf<String>()
        val callback = object : PayCallback {
            override fun onPayResult(msg: String?, status: Int) {}
            override fun onVipOpened(msg: String?, status: Int) { answers += "vip $status" }
            override fun onPayError(msg: String?, status: Int) { answers += "error $status" }
        }
        val payUtil = PayUtil(Robolectric.buildActivity(Activity::class.java).setup().get(), callback)
        payUtil.pay("30", "1", 2)
        // Waits at most about three seconds of sleeps for the first answer, running the main
        // looper after each sleep.
        repeat(300) { if (answers.isEmpty()) Thread.sleep(10).also { ShadowLooper.idleMainLooper() } }
        payUtil.pay("30", "1", 1)
        payUtil.release()
        assertEquals(listOf("error 6001", "error -1"), answers)
    }
}
