package unnamed

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.quliang.pay.bean.PayResultEvent
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Pays for a VIP plan: payType 2 through Alipay, else through WeChat, whose answer comes back as a
 * [PayResultEvent]. Only a paid answer opens the VIP; nothing reaches [callback] after [release].
 */
class PayUtil(private val activity: Activity, private val callback: PayCallback) {

    private var released = false

    init {
        EventBus.getDefault().register(this)
    }

    fun pay(money: String, vipType: String, payType: Int) {
        val order = "total_amount=$money&vip_type=$vipType"
        if (payType == 2) {
            // Alipay's call blocks until the user is done, so it runs off the main thread.
            Thread {
                val answer = PayTask(activity).payV2(order, true)
                val status = answer["resultStatus"]
                activity.runOnUiThread { onAnswer(status == "9000", answer["memo"], status?.toIntOrNull() ?: -1) }
            }.start()
            return
        }
        val api = WXAPIFactory.createWXAPI(activity, WeChatConstants.APP_ID)
        if (!api.isWXAppInstalled) return onAnswer(false, "请先安装微信", -1)
        if (!api.sendReq(PayReq().apply { appId = WeChatConstants.APP_ID; extData = order })) onAnswer(false, null, -1)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWxPayResult(event: PayResultEvent) = onAnswer(event.errCode == BaseResp.ErrCode.ERR_OK, null, event.errCode)

    private fun onAnswer(paid: Boolean, msg: String?, status: Int) {
        if (released) return
        callback.onPayResult(msg, status)
        if (paid) callback.onVipOpened(msg, status) else callback.onPayError(msg ?: "支付失败", status)
    }

    fun release() {
        released = true
        EventBus.getDefault().unregister(this)
    }
}
