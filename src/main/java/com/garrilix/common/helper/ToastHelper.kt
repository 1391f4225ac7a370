package com.garrilix.common.helper

import android.widget.Toast
import me.hgj.jetpackmvvm.base.appContext
import unnamed.ThreadUtils

/** The app's toasts; every name shows [msg] as a short toast, from any thread. */
object ToastHelper {
    fun show(msg: String?) = ThreadUtils.runOnUiThread { Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show() }
    fun showToast(msg: String?) = show(msg)
    fun toast(msg: String?) = show(msg)
    fun showDefaultToast(msg: String?) = show(msg)
}
