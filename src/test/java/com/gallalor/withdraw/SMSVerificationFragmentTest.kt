/*
 * Follows a withdrawal check without one-click login into the SMS screen that binds the user's
 * phone. The check starts an activity, and the test builds that activity from the started intent.
 * A malformed number is refused before anything is sent, and a valid one gets a code and a 60 s
 * countdown. Submitting the code the backend recorded binds the phone, reports code 0 to the
 * check's callback and closes the screen. The backend is started as the test instance is built,
 * and backend.url is set before the host activity is set up.
 */
package com.gallalor.withdraw

import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import backend.BackendServer
import com.gallalor.bind.R
import com.gallalor.withdraw.bean.VerifyBean
import com.gallalor.withdraw.utils.Type
import com.gallalor.withdraw.utils.WithdrawUtils
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.netease.nis.quicklogin.QuickLogin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SMSVerificationFragmentTest {
    /**
     * One backend per test instance, stopped in tearDown.
     */
    private val backend = BackendServer.start()
    /**
     * Only built here; setup waits until backend.url is set.
     */
    private val page = Robolectric.buildActivity(AppCompatActivity::class.java)

    @Before
    fun setUp() {
        System.setProperty("backend.url", backend.baseUrl)
        page.setup()
    }

    @After
    fun tearDown() {
        page.pause().stop().destroy()
        backend.stop()
        // Gives QuickLogin.maskedNumber a non-null value again, since the test sets it to null and
        // the field outlives the test.
        QuickLogin.maskedNumber = "138****8888"
    }

    @Test
    fun withoutOneClickLoginTheSmsScreenBindsTheUsersPhone() {
        // With no masked number there is no one-click login, so the check has to go through SMS.
        QuickLogin.maskedNumber = null
        val codes = mutableListOf<Int>()
        // Collects every result code the check reports.
        WithdrawUtils.checkWithdraw(page.get(), VerifyBean(Type.ZFB, true, true, true, false, false, null, null)) { codes += it.code }
        ShadowLooper.idleMainLooper()
        // The check has started the SMS screen; it is built from the intent the host activity
        // sent.
        val sms = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, shadowOf(page.get()).nextStartedActivity).setup().get()
        val phone = sms.findViewById<EditText>(R.id.phoneEdit)
        val send = sms.findViewById<TextView>(R.id.sendCodeView)

        phone.setText("12345")
        send.performClick()
        ShadowLooper.idleMainLooper()
        // Five digits are refused with a toast, and no request is sent for them.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())

        phone.setText("13800138000")
        send.performClick()
        waitFor { !send.isEnabled }
        // Once the code is sent, the button is disabled and shows the countdown from 60 s.
        assertEquals("60s", send.text.toString())
        // Reads the code the backend recorded as sent to this number.
        sms.findViewById<EditText>(R.id.codeEdit).setText(backend.state.sentCodes["13800138000"])
        sms.findViewById<TextView>(R.id.submitView).performClick()
        waitFor { codes.isNotEmpty() }
        assertEquals(listOf(0), codes)
        assertEquals("13800138000", backend.state.user.phone)
        assertTrue(sms.isFinishing)
        // Exactly two requests: sending the code and binding the phone.
        assertEquals(listOf("user/send_code", "user/bind_phone"), backend.requests.map { it.path })
    }
}
