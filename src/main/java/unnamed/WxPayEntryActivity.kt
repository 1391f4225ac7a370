/*
 * Receives WeChat pay callbacks. The IWXAPI built in onCreate is handed each launching or new
 * intent and calls back onResp. Pay-type responses are logged and posted to the default EventBus
 * as a PayResultEvent carrying the raw errCode, and the activity finishes after any response.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.quliang.pay.bean.PayResultEvent
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

/**
 * 微信支付Activity
 */
open class WxPayEntryActivity : Activity(), IWXAPIEventHandler {


    private var wxApi: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 通过WXAPIFactory工厂获取IWXAPI的实例
        wxApi = WXAPIFactory.createWXAPI(this, WeChatConstants.APP_ID)
        wxApi?.handleIntent(this.intent, this)
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in line with the one just handled.
        setIntent(intent)
        wxApi?.handleIntent(intent, this)
    }

    override fun onResp(resp: BaseResp) {
        Logger.log("WXPayEntryActivity", "onPayFinish, errCode = " + resp.errCode)
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    Logger.log("WXPayEntryActivity", "支付成功")
                }
                BaseResp.ErrCode.ERR_COMM -> {
                    Logger.log("WXPayEntryActivity", "支付失败")
                }
                else -> {
                    // Reached for every code other than ERR_OK and ERR_COMM, not only a user
                    // cancel.
                    Logger.log("WXPayEntryActivity", "取消支付")
                }
            }
            EventBus.getDefault().post(PayResultEvent(resp.errCode))
        }
        // Runs for non-pay responses too, which finish without posting an event.
        finish()
    }

    /**
     * Requests are ignored and do not finish the activity.
     */
    override fun onReq(req: BaseReq?) {

    }
}
