/*
 * Tests the WeChat answer screens against a local backend and a local WeChat server. Each sign-in
 * test starts a WeChat withdraw check on a plain host activity and collects each answer code. It
 * then builds WXEntryActivity from an intent carrying the sign-in response, as the WeChat app
 * would. The pay test builds WxPayEntryActivity with a pay response and expects a PayResultEvent
 * on EventBus.
 */
package unnamed

import android.content.pm.PackageInfo
import android.content.pm.Signature
import androidx.appcompat.app.AppCompatActivity
import backend.BackendServer
import com.gallalor.withdraw.bean.VerifyBean
import com.gallalor.withdraw.utils.Type
import com.gallalor.withdraw.utils.WithdrawUtils
import com.gallalor.withdraw.waitFor
import com.gallalor.withdraw.weChatAnswer
import com.quliang.pay.bean.PayResultEvent
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import wechat.WechatServer

@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {
    /**
     * JUnit makes a new instance for each test, so each test gets fresh servers, started here
     * before setUp and stopped in tearDown.
     */
    private val backend = BackendServer.start()
    private val wechat = WechatServer.start()
    private val page = Robolectric.buildActivity(AppCompatActivity::class.java)
    private val codes = mutableListOf<Int>()
    private var paid: PayResultEvent? = null

    @Before
    fun setUp() {
        System.setProperty("backend.url", backend.baseUrl)
        System.setProperty("wechat.url", wechat.baseUrl)
        // WeChat's app is present; the test answers in its place.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm"; signatures = arrayOf(Signature("00")) })
        page.setup()
    }

    @After
    fun tearDown() {
        page.pause().stop().destroy()
        backend.stop()
        wechat.stop()
    }

    private fun bindWeChat(resp: SendAuth.Resp) {
        WithdrawUtils.checkWithdraw(page.get(), VerifyBean(Type.WX, false, false, false, false, false, null, null)) { codes += it.code }
        // The entry screen is created and set up at once, so an answer given synchronously is
        // already in codes when this returns.
        Robolectric.buildActivity(WXEntryActivity::class.java, weChatAnswer(resp)).setup()
    }

    @Test
    fun weChatSignInIsBoundAtTheBackend() {
        bindWeChat(SendAuth.Resp().apply { code = wechat.issueCode("小明"); state = "wechat_sdk_bind_1" })
        waitFor { 0 in codes }
        assertEquals(listOf(-8, 0), codes)
        // single demands exactly one bind request at this point, before the second bind below.
        val bind = backend.requests.single { it.path == "user/bind_wechat" }.params
        assertEquals(wechat.user("小明").openid, bind["openid"])
        assertEquals("小明", bind["nickname"])
        assertTrue(backend.state.user.bind_wx)
        codes.clear() // a second bind on the same screen gets its own answer
        bindWeChat(SendAuth.Resp().apply { code = wechat.issueCode("小明"); state = "wechat_sdk_bind_1" })
        waitFor { 0 in codes }
    }

    @Test
    fun anEmptyOrBrokenUserInfoAnswerReportsMinus2() {
        // An empty body and an HTML error page must each give only -2; codes is cleared each round
        // so that the rounds don't mix.
        for (answer in listOf("", "<html>502 Bad Gateway</html>")) {
            wechat.userInfoAnswer = answer
            codes.clear()
            bindWeChat(SendAuth.Resp().apply { code = wechat.issueCode("小明"); state = "wechat_sdk_bind_1" })
            waitFor { codes.isNotEmpty() }
            assertEquals(listOf(-2), codes)
        }
        assertTrue(backend.requests.none { it.path == "user/bind_wechat" })
    }

    @Test
    fun cancelledSignInReportsMinus2() {
        // No code is issued and nothing is awaited: the cancel must be reported while the entry
        // screen is being set up.
        bindWeChat(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL; state = "wechat_sdk_bind_1" })
        assertEquals(listOf(-2), codes)
        assertTrue(backend.requests.none { it.path == "user/bind_wechat" })
    }

    @Subscribe
    fun onPaid(event: PayResultEvent) {
        paid = event
    }

    @Test
    fun weChatPayAnswerIsPosted() {
        EventBus.getDefault().register(this)
        // By default EventBus delivers to this @Subscribe method on the posting thread, so paid
        // must be set during setup, before unregistering; paid!! fails if nothing was posted.
        Robolectric.buildActivity(WxPayEntryActivity::class.java, weChatAnswer(PayResp().apply { errCode = -2 }, ".wxapi.WXPayEntryActivity")).setup()
        EventBus.getDefault().unregister(this)
        assertEquals(-2, paid!!.errCode)
    }
}
