/*
 * Shows a bundled local HTML page in a WebView inside a title-bar activity. The bar switches
 * between a normal and a transparent style depending on each page's URL. JavaScript calls arrive
 * through a JsInteraction bridge registered as "android". They can open the account-removal
 * fragment or launch WebViewActivity with a given URL. Downloads go to an external browser.
 * File-chooser results from onActivityResult are passed back to the WebView's dataCallback. Back
 * presses step through the WebView's history before the activity really finishes.
 */
package com.garrilix.cybbs.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.DownloadListener
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import androidx.constraintlayout.widget.ConstraintLayout

import com.garrilix.common.app.getApp
import com.garrilix.common.databinding.ActivityWebBinding
import com.garrilix.common.destroy.LogOutFragment
import com.garrilix.common.helper.TitleBarHelper
import com.garrilix.common.helper.TitleFormatter
import com.garrilix.common.network.RetryListener
import com.garrilix.common.webview.JLWebView
import com.garrilix.common.webview.JsInteraction
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.cybbs.R
import com.garrilix.mvvm.base.BaseDbActivity
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

import unnamed.DimensionUtils
import unnamed.EventBusHelper
import unnamed.StatusBarUtils
import unnamed.WebLoadingListener
import unnamed.WindowUtils
import unnamed.setViewHeight

class ToolWebActivity : BaseDbActivity<BaseViewModel, ActivityWebBinding>(), RetryListener,
    DownloadListener {
    /**
     * Holds the address last passed to loadUrl; reloadUrl overwrites it on every load, so its
     * initial value is never loaded.
     */
    private var url = ""
    /**
     * Nullable because getStringExtra returns null when the "web_title" extra is missing; the
     * title view then shows nothing until a page reports its own title.
     */
    private var title: String? = ""
    var isTransparent: Boolean = false //标题栏是否透明

    override fun finish() {
        // A back press first goes back in the page history. It only finishes while backFlag is
        // false and the WebView still has history.
        if (mDatabind.webView.canGoBack() && getApp().backFlag.value == false) {
            mDatabind.webView.goBack()
        } else {
            // Resets the shared flag before finishing, so the next WebView screen starts with
            // normal back behaviour.
            getApp().backFlag.value = false
            super.finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.rootContainer.root.setBackgroundColor(Color.WHITE)
        TitleBarHelper.initToolbar(this, mDatabind.includeTitleBar.tbTitleBar)
        if (intent != null) {
            title = intent.getStringExtra("web_title")
            // The initial style from the intent only lasts until the first page starts, because
            // onPageStarted recomputes it from the URL.
            isTransparent =
                intent.getBooleanExtra("web_titlebar_bg_is_alpha", false)
        }
        mDatabind.includeTitleBar.tvTitle.text = title
        EventBusHelper.get().register(this, "count_into_webview")
        initWebView()
        WindowUtils.setupWindow(window)
        reloadUrl()
    }

    private fun initWebView() {
        val webView = mDatabind.webView
        webView.mActivity = this
        webView.setDownloadListener(this)
        // The bridge is built with the WebView's activity, and its listeners call the companion
        // helpers with this activity.
        val jsInteraction = JsInteraction(webView.mActivity)
        jsInteraction.setJsHbyListener { action: String? ->
            handleDestroyAccountRequest(
                webView,
                this,
                action
            )
        }
        jsInteraction.setJsGotoListener { action: String? ->
            handleJsGoto(
                webView,
                this,
                action
            )
        }
        // Pages reach the bridge from script through the global name "android".
        webView.addJavascriptInterface(jsInteraction, "android")
        webView.setWebLoadingListener(object : WebLoadingListener {
            override fun onPageStarted(view: WebView, url: String?, bitmap: Bitmap?) {
                // The style is set per page. For example, "index.html?showTitle=1" gives false, so
                // the normal bar is shown, while a URL without that marker gives the transparent
                // bar. A null URL also counts as not transparent.
                isTransparent = url != null && !url.contains("showTitle=1")
                mDatabind.isTranslucent = isTransparent
                applyTitleBarStyle()
                // Clearing the error text here drops any message left from the previous page.
                mDatabind.errorText = ""
                mDatabind.includeTitleBar.tvTitle.text =
                    view.title?.let { TitleFormatter.formatTitle(it) }
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                val progressBar = mDatabind.progressBar
                progressBar.progress = newProgress
                // The bar stays visible until progress reaches 100, then hides.
                progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }

            // The page title is read again when loading ends, because it is often not known yet
            // when the page starts.
            override fun onPageFinished(view: WebView, url: String?) {
                mDatabind.includeTitleBar.tvTitle.text =
                    view.title?.let { TitleFormatter.formatTitle(it) }
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                mDatabind.errorText = error?.description.toString()
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                // 静默处理HTTP错误，不显示提示
            }
        })
    }


    override fun layoutId() = R.layout.activity_web

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity uses its own toolbar layout, so any system action bar is hidden.
        if (supportActionBar != null && supportActionBar!!.isShowing) {
            supportActionBar?.hide()
        }
        StatusBarUtils.setTranslucentStatusBar(this)
        // The spacer view gets the status-bar height so content can sit below a translucent status
        // bar.
        setViewHeight(mDatabind.flTranslucent, StatusBarUtils.getStatusBarHeight(this))
        mDatabind.isTranslucent = isTransparent
        applyTitleBarStyle()
        initData()
    }

    private fun initData() {
        mDatabind.lifecycleOwner = this
    }

    /**
     * Every load, including retry, goes to the same bundled asset page.
     */
    private fun reloadUrl() {
        url = "file:///android_asset/h5/index.html"
        if (url != null) {
            mDatabind.webView.loadUrl(url)
        }
    }

    override fun onDestroy() {
        val webView = mDatabind.webView
        // Child views are removed before the WebView is destroyed, and both happen before
        // super.onDestroy.
        webView.removeAllViews()
        webView.destroy()
        super.onDestroy()
    }

    override fun retry() {
        reloadUrl()
    }

    override fun onResume() {
        super.onResume()
        // The WebView is paused and resumed along with the activity.
        mDatabind.webView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mDatabind.webView.onPause()
    }

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        // Null or empty download URLs are ignored, so the non-null assertion below cannot fail.
        if (!TextUtils.isEmpty(url)) {
            downloadByBrowser(url!!)
        }
    }

    private fun downloadByBrowser(url: String) {
        // The download is handed to whatever app handles a browsable VIEW intent, instead of being
        // downloaded inside the app.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        val uri = Uri.parse(url)
        intent.data = uri
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val results: Array<Uri>?
        // Check that the response is a good one
        if (resultCode == Activity.RESULT_OK) {
            val dataString = data?.dataString
            if (null == dataString) {
                results = null
            } else {
                // Only the single URI in dataString is passed on; a canceled result or one without
                // data gives null.
                results = arrayOf(Uri.parse(dataString))
            }
        } else {
            results = null
        }
        // Passes the chosen file URIs, or null, back to the WebView's pending file-chooser
        // callback.
        mDatabind.webView.dataCallback(results)
    }

    /**
     * 应用标题栏样式
     * 统一处理透明标题栏和正常标题栏的样式设置
     */
    private fun applyTitleBarStyle() {
        // Both branches apply the same status-bar setup; only the title-bar variant differs.
        if (isTransparent) {
            StatusBarUtils.applyStatusBar(this)
            transparentTitleBar()
        } else {
            StatusBarUtils.applyStatusBar(this)
            showTitleBar()
        }
    }

    /**
     * 显示标题栏的样式设置
     */
    private fun showTitleBar() {
        // The bar becomes visible and is set to 48dp, and content is constrained below it.
        mDatabind.includeTitleBar.root.visible()
        //改变约束关系
        val layoutParams = mDatabind.contentLayout.layoutParams as ConstraintLayout.LayoutParams
        // The content is anchored below the title bar instead of the parent top.
        layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET
        layoutParams.topToBottom = R.id.include_title_bar
        mDatabind.contentLayout.layoutParams = layoutParams
        val titleBarParams = mDatabind.includeTitleBar.tbTitleBar.layoutParams
        titleBarParams.height = DimensionUtils.dp(48)
        mDatabind.includeTitleBar.tbTitleBar.layoutParams = titleBarParams
    }

    private fun transparentTitleBar() {
        // The included bar is hidden and set to 37dp with a white back icon. Content is pinned to
        // the parent top and fills the screen behind the status bar.
        mDatabind.includeTitleBar.root.gone()
        mDatabind.includeTitleBar.tbTitleBar.setNavigationIcon(R.mipmap.icon_common_back_white)
        //改变约束关系
        val layoutParams = mDatabind.contentLayout.layoutParams as ConstraintLayout.LayoutParams
        // The content starts at the top of the screen and sits behind the status bar.
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET
        mDatabind.contentLayout.layoutParams = layoutParams
        val titleBarParams = mDatabind.includeTitleBar.tbTitleBar.layoutParams
        titleBarParams.height = DimensionUtils.dp(37)
        mDatabind.includeTitleBar.tbTitleBar.layoutParams = titleBarParams
    }


    companion object {
        private fun showLogOutFragment(activity: ToolWebActivity) {
            // The fragment replaces this activity's content through BaseReplaceFragmentActivity.
            val logoutFragment = LogOutFragment().apply {}
            BaseReplaceFragmentActivity.replaceFragment(logoutFragment, activity)
        }

        private fun handleDestroyAccountRequest(webView: JLWebView, activity: ToolWebActivity, action: String?) {
            // Acts only on the exact action "jumpToDestroyAccount"; any other value, or null, does
            // nothing.
            if (TextUtils.equals(action, "jumpToDestroyAccount")) {
                // Posts to the UI thread, because the fragment change must happen on the main
                // thread even when the bridge callback arrives elsewhere.
                webView.mActivity.runOnUiThread {
                    showLogOutFragment(activity)
                }
            }
        }

        private fun handleJsGoto(webView: JLWebView, activity: ToolWebActivity, action: String?) {
            webView.mActivity.runOnUiThread { openWebPage(action, webView, activity) }
        }

        private fun openWebPage(action: String?, webView: JLWebView, activity: ToolWebActivity) {
            // An empty or null action opens nothing. Otherwise it becomes the "Url" extra of a new
            // WebViewActivity, with its close button hidden.
            if (!TextUtils.isEmpty(action)) {
                val intent = Intent(webView.mActivity, WebViewActivity::class.java)
                val bundle = Bundle()
                bundle.putString("Url", action)
                bundle.putBoolean("isShowClose", false)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
        }
    }
}
