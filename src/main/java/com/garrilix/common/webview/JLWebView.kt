/*
 * Wraps a WebView so that page events and file picking reach code outside it. The init block turns
 * on JavaScript and DOM storage and installs clients that forward page start, page finish, errors
 * and progress to the loading listener; while no listener is set, these events are dropped. When a
 * page asks for files, its callback is kept pending while an activity started from mActivity picks
 * them. dataCallback then answers the page and clears the callback.
 */
package com.garrilix.common.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import unnamed.WebLoadingListener

/**
 * The app's WebView: JavaScript and DOM storage on, page events to its [WebLoadingListener], and a
 * page's file chooser opened from [mActivity], its result handed back through [dataCallback].
 */
@SuppressLint("SetJavaScriptEnabled")
class JLWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {
    /**
     * Assigned automatically only when the view is built from an Activity context; otherwise it
     * must be set before a page opens a file chooser, or reading it throws.
     */
    lateinit var mActivity: Activity
    private var loadingListener: WebLoadingListener? = null
    private var fileCallback: ValueCallback<Array<Uri>>? = null

    /**
     * The init block runs before this body, so the clients are installed first and the listener is
     * set right after.
     */
    constructor(activity: Activity, listener: WebLoadingListener) : this(activity) {
        loadingListener = listener
    }

    init {
        (context as? Activity)?.let { mActivity = it }
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                loadingListener?.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView, url: String?) {
                loadingListener?.onPageFinished(view, url)
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                loadingListener?.onReceivedError(view, request, error)
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                loadingListener?.onReceivedHttpError(view, request, errorResponse)
            }
        }
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                loadingListener?.onProgressChanged(view, newProgress)
            }

            override fun onShowFileChooser(view: WebView?, callback: ValueCallback<Array<Uri>>?, params: FileChooserParams): Boolean {
                fileCallback = callback
                mActivity.startActivityForResult(params.createIntent(), FILE_CHOOSER)
                // Returning true tells WebView the chooser is handled here, so the page waits
                // until dataCallback answers it.
                return true
            }
        }
    }

    fun setWebLoadingListener(listener: WebLoadingListener) {
        loadingListener = listener
    }

    /** Hands the chosen files (null: none) to the page that opened the file chooser. */
    fun dataCallback(uris: Array<Uri>?) {
        fileCallback?.onReceiveValue(uris)
        // Clearing the callback makes any further call do nothing until the next chooser opens.
        fileCallback = null
    }

    companion object {
        /**
         * Request code used when starting the file chooser's activity for a result.
         */
        const val FILE_CHOOSER = 10
    }
}
