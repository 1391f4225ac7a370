/*
 * Shows one URL in the bound web view and drives the layout's progress bar and error page from the
 * view's loading events. initView sets up the title bar and registers the activity as the listener
 * before the first load. That first load goes through retry, so a first load and a retry follow
 * the same path. A main-frame error sets errorText, which shows the error page, and the next page
 * start clears it.
 */
package com.garrilix.common.webview

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.garrilix.common.databinding.ActivityWebBinding
import com.garrilix.common.helper.TitleBarHelper
import com.garrilix.common.network.RetryListener
import com.garrilix.mvvm.base.BaseDbActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.WebLoadingListener

/**
 * A web page under a title bar. Extras: Url (the page), Title, isShowClose (a close button that
 * leaves at once). Back steps through the page's history first; a tap on a failed page reloads it.
 */
class WebViewActivity : BaseDbActivity<BaseViewModel, ActivityWebBinding>(), WebLoadingListener, RetryListener {

    override fun initView(savedInstanceState: Bundle?) {
        val titleBar = mDatabind.includeTitleBar
        TitleBarHelper.initToolbar(this, titleBar.tbTitleBar)
        titleBar.tvTitle.text = intent.getStringExtra("Title")
        titleBar.tvClose.visibility = if (intent.getBooleanExtra("isShowClose", false)) View.VISIBLE else View.GONE
        // Calling super.finish skips the history walk in the finish override below.
        titleBar.tvClose.setOnClickListener { super.finish() }
        mDatabind.webView.setWebLoadingListener(this)
        retry()
    }

    /**
     * A missing Url extra loads an empty string.
     */
    override fun retry() = mDatabind.webView.loadUrl(intent.getStringExtra("Url").orEmpty())

    override fun finish() {
        if (mDatabind.webView.canGoBack()) mDatabind.webView.goBack() else super.finish()
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        mDatabind.errorText = ""
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        mDatabind.progressBar.progress = newProgress
        // The bar hides at 100, and any lower value, such as when a new load starts, shows it
        // again.
        mDatabind.progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
    }

    override fun onPageFinished(view: WebView, url: String?) {}

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        // A null request counts as the main frame, while failed subresources such as images leave
        // the page showing.
        if (request?.isForMainFrame != false) mDatabind.errorText = error?.description.toString()
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {}

    override fun onDestroy() {
        mDatabind.webView.destroy()
        super.onDestroy()
    }
}
