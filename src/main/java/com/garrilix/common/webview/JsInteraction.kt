package com.garrilix.common.webview

import android.app.Activity
import android.webkit.JavascriptInterface
import unnamed.WebBridgeCallback

/**
 * The object a page reaches as "android": goto / gotoWithTitle ask to open a page, hby hands on an
 * action. Calls arrive on the WebView's JavaScript thread.
 */
open class JsInteraction(val activity: Activity) {
    private var gotoListener: ((String) -> Unit)? = null
    private var gotoWithTitleListener: ((String, String) -> Unit)? = null
    private var hbyListener: ((String) -> Unit)? = null

    fun setJsGotoListener(listener: (String) -> Unit) {
        gotoListener = listener
    }

    fun setJsGotoWithTitleListener(listener: (String, String) -> Unit) {
        gotoWithTitleListener = listener
    }

    fun setJsHbyListener(listener: (String) -> Unit) {
        hbyListener = listener
    }

    fun setJsHbyListener(callback: WebBridgeCallback) =
        setJsHbyListener { if (it == "close") callback.close() else callback.callNative(it) }

    @JavascriptInterface
    fun goto(url: String?) {
        gotoListener?.invoke(url.orEmpty())
    }

    @JavascriptInterface
    fun gotoWithTitle(url: String?, title: String?) {
        gotoWithTitleListener?.invoke(url.orEmpty(), title.orEmpty())
    }

    @JavascriptInterface
    fun hby(action: String?) {
        hbyListener?.invoke(action.orEmpty())
    }
}
