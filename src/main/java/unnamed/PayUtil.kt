package unnamed

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Pays for a VIP plan: payType 2 through Alipay, else through WeChat. Only a paid answer opens the
 * VIP; nothing reaches [callback] after [release].
 */
class PayUtil(private val activity: Activity, private val callback: PayCallback) {

    private var released = false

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

    private fun onAnswer(paid: Boolean, msg: String?, status: Int) {
        if (released) return
        callback.onPayResult(msg, status)
        if (paid) callback.onVipOpened(msg, status) else callback.onPayError(msg ?: "支付失败", status)
    }

    fun release() {
        released = true
    }
}
