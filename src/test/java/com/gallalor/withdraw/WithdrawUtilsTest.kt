/*
 * Drives WithdrawUtils.checkWithdraw from a real activity against a local BackendServer. Every
 * result code the callback hands back is recorded in order, and tests compare the whole list, so
 * both order and count matter. Each test gets a fresh server, and "backend.url" points at it
 * before the activity is set up. tearDown ends the activity, stops the server and resets the
 * class-level AuthTask and Captcha switches that single tests flip.
 */
package com.gallalor.withdraw

import androidx.appcompat.app.AppCompatActivity
import backend.BackendServer
import com.alipay.sdk.app.AuthTask
import com.gallalor.withdraw.bean.VerifyBean
import com.gallalor.withdraw.utils.Type
import com.gallalor.withdraw.utils.WithdrawUtils
import com.netease.nis.captcha.Captcha
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class WithdrawUtilsTest {
    private val backend = BackendServer.start()
    private val page = Robolectric.buildActivity(AppCompatActivity::class.java)
    /**
     * Appended by the callback in arrival order; asserted as a whole list, so an extra or missing
     * callback fails the test.
     */
    private val codes = mutableListOf<Int>()

    @Before
    fun setUp() {
        System.setProperty("backend.url", backend.baseUrl)
        page.setup()
    }

    @After
    fun tearDown() {
        page.pause().stop().destroy()
        backend.stop()
        // These switches live on the classes, not on this instance, so a test that changes them
        // would otherwise leak into the next one.
        AuthTask.userAgrees = true
        Captcha.answer = Captcha.Answer.PASS
    }

    /**
     * The same bound value fills both of the VerifyBean's second and third positions.
     */
    private fun check(type: Type, bound: Boolean, captcha: Boolean = false, oneClick: Boolean = false) =
        WithdrawUtils.checkWithdraw(page.get(), VerifyBean(type, bound, bound, oneClick, captcha, false, "MODE_CAPTCHA", "cid")) {
            codes += it.code
        }

    @Test
    fun unboundAlipayIsAuthorizedAndBoundThenPasses() {
        check(Type.ZFB, bound = false)
        // The run reports -7 before the final 0, so waiting only for a non-empty list would stop
        // before the result.
        waitFor { 0 in codes }
        assertEquals(listOf(-7, 0), codes)
        assertTrue(backend.state.user.bind_zfb)
        // The bind call must have reached the server with a non-empty auth_code from the
        // authorization step.
        assertTrue(backend.requests.single { it.path == "user/bind_alipay" }.params["auth_code"]!!.isNotEmpty())
    }

    @Test
    fun alipayRefusedByItsUserReportsBindFailure() {
        AuthTask.userAgrees = false
        check(Type.ZFB, bound = false)
        waitFor { codes.isNotEmpty() }
        // A refused authorization yields only -1, and the server's user stays unbound.
        assertEquals(listOf(-1), codes)
        assertFalse(backend.state.user.bind_zfb)
    }

    @Test
    fun captchaPassedGoesOnToOneClickLoginAndClosedStops() {
        repeat(2) { // a second check on the same screen gets its own answer
            check(Type.ZFB, bound = true, captcha = true, oneClick = true)
            waitFor { codes.isNotEmpty() }
            assertEquals(listOf(0), codes)
            codes.clear()
        }
        // With CLOSE, -3 arrives after one main-looper idle, with no network wait.
        Captcha.answer = Captcha.Answer.CLOSE
        check(Type.ZFB, bound = true, captcha = true)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(-3), codes)
    }

    @Test
    fun weChatNotOnTheDeviceReportsMinus6() {
        check(Type.WX, bound = false)
        // No wait is needed: -6 is already recorded when checkWithdraw returns.
        assertEquals(listOf(-6), codes)
    }
}
