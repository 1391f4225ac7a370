/*
 * Stand-in for the app's update helper on AppUpdate (com.azhon.appupdate, not served): asks the
 * backend whether a newer version exists and tells the user, offering its download link.
 */
package com.azhon.appupdate.helper

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.AppUtils
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import unnamed.RequestManager

class UpdateAppHelper private constructor() {

    /** Checks this build's version at the backend; [scene] tells where the check starts ("3": settings). */
    fun checkUpdate(activity: Activity, scene: String) {
        RequestManager().checkVersion(AppUtils.getAppVersionCode().toString(), RequestManagerFailKT({ bean ->
            if (activity.isFinishing) return@RequestManagerFailKT
            if (bean?.is_update != 1) {
                ToastHelper.show("当前已是最新版本")
            } else {
                AlertDialog.Builder(activity).setTitle("发现新版本 ${bean.version_name}").setMessage(bean.desc)
                    .setPositiveButton("立即更新") { _, _ -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(bean.url))) }
                    .setNegativeButton("以后再说", null)
                    .show()
            }
        }, { ToastHelper.show(it.errorMsg ?: "检查更新失败") }))
    }

    companion object {
        private val helper by lazy { UpdateAppHelper() }

        fun getInstance() = helper
    }
}
