package com.garrilix.common.model

import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.network.ApiClient
import unnamed.ActivityCallback
import unnamed.RequestManager
import unnamed.SplashActionListener
import unnamed.SpUtils
import unnamed.UserManager

/**
 * Loads the app config from the backend into [config] and keeps the uid it hands out. The splash
 * hears onConfigLoaded, or onAccountResult with the failure message; the main screen hears failures.
 */
class AdConfig private constructor(
    private val splash: SplashActionListener?,
    private val activity: ActivityCallback?
) : ApiClient.ApiCallback<AppConfigBean> {

    constructor(listener: SplashActionListener) : this(listener, null)
    constructor(callback: ActivityCallback) : this(null, callback)

    fun load() = RequestManager().getConfig(this)

    fun refresh() = load()

    override fun onSuccess(bean: AppConfigBean?, code: Int, msg: String?) {
        bean?.let {
            config = it
            UserManager.getInstance().saveUid(it.uid)
            SpUtils.put("KEY_TO_MAIN_ACTIVITY", it.to_main_activity)
        }
        splash?.onConfigLoaded(code, msg.orEmpty())
    }

    override fun onError(isServerError: Boolean, code: Int, msg: String?) {
        splash?.onAccountResult(msg.orEmpty())
        activity?.onCallbackMessage(msg.orEmpty())
    }

    companion object {
        @JvmField
        var config = AppConfigBean()

        val vip_url get() = config.vip_url
        val app_record_number get() = config.app_record_number
        val adXxlSwitch get() = config.adXxlSwitch
    }
}
