/*
 * Singleton that starts WeChat OAuth login through the open SDK and delivers the result through a
 * shared live data. login registers the API lazily, reports a missing WeChat app through
 * noInstalled, then rebinds the activity's observer on authLiveData before sending the auth
 * request, so states posted to authLiveData reach the latest callback.
 */
package unnamed

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.gallalor.withdraw.bean.SeqState
import com.garrilix.common.event.EventConstants
import com.kunminx.architecture.ui.callback.UnPeekLiveDataV4
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WeChatLoginManager {
    private var wxApi: IWXAPI? = null
    val authLiveData: UnPeekLiveDataV4<SeqState> = UnPeekLiveDataV4()
    private fun onAuthResult(callback: Callback2<SeqState, Unit>, seq: SeqState) {
        // Authorized or not, the state is passed to the callback.
        if (seq.isAuthorized) {
            callback.invoke(seq)
        }else{
            callback.invoke(seq)
        }
    }


    fun registerApp(context: Context?) {
        if (context == null) return
        wxApi = WXAPIFactory.createWXAPI(context, WeChatConstants.appId, false)
        wxApi?.registerApp(WeChatConstants.appId)
    }

    fun login(
        activity: AppCompatActivity?,
        noInstalled: Callback0<Unit>,
        callback: Callback2<SeqState, Unit>
    ) {
        if (activity == null) return
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_bind_${EventConstants.stateId}"
        // registerApp needs a non-null context, so the activity is used here.
        if (wxApi == null) {
            registerApp(activity)
        }
        // If wxApi is still null, null == false is false, so the flow continues and the later safe
        // calls do nothing.
        if (wxApi?.isWXAppInstalled == false) {
            noInstalled.invoke()
            return
        }
        // Dropping earlier observers for this activity keeps repeated logins from invoking older
        // callbacks.
        authLiveData.removeObservers(activity)
        authLiveData.observeInActivity(activity) {
            onAuthResult(callback, it)
        }
        wxApi?.sendReq(req)
    }
}
