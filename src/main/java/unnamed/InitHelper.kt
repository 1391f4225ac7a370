package unnamed

import android.content.Context
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import org.greenrobot.eventbus.EventBus

object InitHelper {
    /** Starts the drama SDK once; its start posts [DpInitEvent]. The app calls it at launch. */
    fun initSdks(context: Context) {
        if (DPSdk.isStartSuccess()) return
        DPSdk.init(context.applicationContext, "SDK_Setting.json", DPSdkConfig.Builder().build())
        DPSdk.start { isSuccess, _ -> if (isSuccess) EventBus.getDefault().post(DpInitEvent()) }
    }
}
