/*
 * Receives the WeChat SDK's callbacks for login authorization and mini-program launches and turns
 * them into app state. onCreate and onNewIntent hand the launching intent to the SDK, which calls
 * back into onReq or onResp, and onResp records the outcome and closes the activity. The app-wide
 * WeChat-active flag is set true on resume and cleared on a response or on destroy. A successful
 * bind authorization publishes its code to two shared holders, while a cancel or denial publishes
 * a failure carrying a localized message.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.gallalor.bind.R;
import com.gallalor.withdraw.bean.SeqState;
import com.garrilix.common.app.AppEnvironment;
import com.garrilix.common.app.AppKT;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    // IWXAPI 是第三方app和微信通信的openapi接口
    private IWXAPI api;
    /**
     * Starts true, is cleared at the end of onCreate, and is flipped back by the first onResume.
     * Any resume that finds it true finishes the activity, so a second resume with no response
     * closes it.
     */
    private boolean pendingCreate = true;
    private String logTag = "Jl-WXEntryActivity";

    private boolean isWeChatInstalled(Context context, IWXAPI iwxapi) {
        boolean isWeChatInstalled = iwxapi.isWXAppInstalled() && iwxapi.isWXAppInstalled();
        if (!isWeChatInstalled) {
            ToastHelper.show("微信客户端未安装，请确认");
        }
        return isWeChatInstalled;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WeChatConstants.APP_ID, true);
        api.registerApp(WeChatConstants.APP_ID);
        // The intent goes to the SDK before the install check, so a failed check does not stop
        // that hand-off.
        api.handleIntent(getIntent(), this);
        if (!isWeChatInstalled(this, api)) {
            finish();
        }
        pendingCreate = false;
    }

    @Override
    public void onDestroy() {
        AppEnvironment.application.setWeChatActive(false);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at the newest intent; the SDK then dispatches that
        // intent to this handler.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onReq(BaseReq req) {
        Logger.debug(logTag, "onReq type " + req.getType());
        // Requests from WeChat are only logged and change no state.
        req.getType();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Logger.debug(logTag, "onResp.errCode = " + baseResp.errCode);
        AppEnvironment.application.setWeChatActive(false);
        //小程序回调
        if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            // A mini-program result only logs its code, message and extra data; it publishes
            // nothing and finishes right away.
            WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) baseResp;
            int errorCode = launchMiniProgramResp.errCode;
            String errorMsg = launchMiniProgramResp.errStr;
            String extraData = launchMiniProgramResp.extMsg;

            Logger.info(logTag, "小程序：" + "errorCode:" + errorCode + ",errorMsg:" + errorMsg + ",extraData:" + extraData);
            finish();
            return;
        } else {
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:    //0用户同意
                    // A success here must come from an authorization request, because the response
                    // is cast to SendAuth.Resp. Only states that contain the bind marker publish
                    // the code; other successes just finish.
                    SendAuth.Resp authResp = (SendAuth.Resp) baseResp;
                    String code = authResp.code;
                    String state = authResp.state;
                    if (state != null && state.contains("wechat_sdk_bind")) {
                        AppKT.INSTANCE.getBindCodeState().setValue(code);
                        WeChatLoginManager.INSTANCE.getAuthLiveData().setValue(new SeqState(true, code + ""));
                    }
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:    //-2用户取消
                    finish();
                    String cancelMessage = getString(R.string.auth_cancel);
                    Toast.makeText(this, cancelMessage, Toast.LENGTH_SHORT).show();
                    Logger.debug(logTag, "BaseResp.ErrCode.ERR_USER_CANCEL   ");
                    WeChatLoginManager.INSTANCE.getAuthLiveData().setValue(new SeqState(false, cancelMessage + ""));
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:    //-4用户拒绝授权
                    finish();
                    String deniedMessage = getString(R.string.auth_failure);
                    Toast.makeText(this, deniedMessage, Toast.LENGTH_SHORT).show();
                    Logger.debug(logTag, "ERR_AUTH_DENIED  ");
                    WeChatLoginManager.INSTANCE.getAuthLiveData().setValue(new SeqState(false, deniedMessage + ""));
                    break;
                // Other error codes close the activity without publishing anything, so listeners
                // receive no result.
                default:
                    finish();
                    Logger.debug(logTag, "CANCEL ");
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        AppEnvironment.application.setWeChatActive(true);
        if (pendingCreate) {
            finish();
        } else {
            pendingCreate = !pendingCreate;
        }
        super.onResume();
    }
}
