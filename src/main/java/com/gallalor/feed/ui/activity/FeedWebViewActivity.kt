/*
 * Shows a web page in a WebView whose URL, title, title bar, close icon, status bar style and
 * padding come from intent extras set by start. initView sets up the title bar, then creates the
 * JLWebView with its JsBridge, then reads the extras, so loadUrl runs on a WebView already in the
 * layout with the bridge registered. Page JavaScript reaches native code through the bridge named
 * android: navigation callbacks go through the UI thread, and startPay drives the lazily created
 * PayUtil, whose VIP callback updates shared VIP state and closes the page. Every finish posts a
 * WebViewCloseEvent and releases PayUtil.
 */
package com.gallalor.feed.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.gallalor.feed.bean.VipBean
import com.gallalor.feed.databinding.ActivityFeedWebviewBinding
import com.gallalor.feed.ext.feedAppViewModel
import com.gallalor.feed.ext.openUrlFromActivity
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.garrilix.common.app.AppEnvironment
import com.garrilix.common.event.WebViewCloseEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.webview.JLWebView
import com.garrilix.common.webview.JsInteraction
import com.garrilix.mvvm.base.BaseDbActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.view.visibleOrGone
import me.hgj.jetpackmvvm.util.get
import org.greenrobot.eventbus.EventBus
import unnamed.Logger
import unnamed.PayCallback
import unnamed.PayUtil
import unnamed.StatusBarHelper
import unnamed.WebBridgeCallback
import unnamed.WebLoadingListener
import unnamed.px2dp
import unnamed.setViewHeight
import kotlin.math.min

/**
 * WebView Activity
 */
class FeedWebViewActivity : BaseDbActivity<BaseViewModel, ActivityFeedWebviewBinding>(), PayCallback,
    WebLoadingListener {

    // WebView实例
    private var webView: JLWebView? = null

    /** 关闭页面时随事件发出的标识 */
    private val logTag = "DT-WebViewActivity"
    
    // 懒加载PayUtil，避免重复创建
    private val payUtil by lazy { PayUtil(this, this) }

    // 返回处理：WebView能返回就返回，否则关闭页面
    override fun onBackPressed() {
        // canBack both tests and performs the back step, so a back press closes the page only when
        // the WebView has no history left.
        if (!canBack()) {
            finish()
        }
    }

    /**
     * Has a side effect: when there is history it navigates back before returning true.
     */
    private fun canBack(): Boolean {
        return if (webView?.canGoBack() == true) {
            webView?.goBack()
            true
        } else false
    }

    // 初始化数据：从Intent获取参数
    private fun initData() {
        // 加载URL
        intent.get("url", "")?.takeIf { it.isNotBlank() }?.let { url ->
            webView?.loadUrl(url)
        }
        // 设置标题
        intent.get("title", "")?.takeIf { it.isNotBlank() }?.let { title ->
            mDatabind.titleBar.setTitle(title)
        }
        // 控制TitleBar显示
        intent.get("isShowTitleBar", false)?.let { isShow ->
            mDatabind.isShowTitleBar = isShow
        }
        // 控制关闭按钮显示隐藏
        intent.get("isShowClose", false)?.let { isShow ->
            mDatabind.titleBar.leftIcon.setVisible(isShow, false)
        }
        // 设置黑暗模式
        intent.get("isDark", false)?.let { isDark ->
            lifecycleScope.launchWhenStarted { setDarkMode(isDark) }
        }
        // 全屏模式
        intent.get("isFullScreen", false)?.let { isFullScreen ->
            applyStatusBarPadding(isFullScreen)
        }
    }

    /**
     * Called through launchWhenStarted in initData, so it runs once the lifecycle reaches STARTED
     * rather than during initView.
     */
    private fun setDarkMode(dark: Boolean) {
        if (dark) {
            StatusBarHelper.setDarkStatusBar(this)
        } else {
            StatusBarHelper.setLightStatusBar(this)
        }
    }

    /**
     * Must run before initData, which loads the URL through webView and would do nothing if the
     * field were still null.
     */
    private fun initWebView() {
        // 创建WebView
        webView = JLWebView(this, this).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // 注册JS桥接对象
            val js = JsBridge()
            // Page scripts see this object as window.android; in this class getStatusBarHeight and
            // startPay carry @JavascriptInterface and are callable.
            addJavascriptInterface(js, "android")

            // Bridge callbacks may arrive off the main thread, so starting another page is posted
            // with runOnUiThread.
            js.setJsGotoListener { url ->
                // 在主线程执行导航操作
                runOnUiThread { handleJsGoto(js, url, this@FeedWebViewActivity) }
            }
            js.setJsGotoWithTitleListener { url, title ->
                // 在主线程执行导航操作
                runOnUiThread { handleJsGotoWithTitle(js, url, this@FeedWebViewActivity, title) }
            }
            // close ends this activity through the overridden finish, so it also posts the close
            // event and releases PayUtil.
            js.setJsHbyListener(object : WebBridgeCallback {
                override fun close() {
                    super.close()
                    this@FeedWebViewActivity.finish()
                }

                override fun callNative(msg: String) {
                    // 若需要处理H5的 callNative，可在此涵盖
                }
            })
            // 设置加载监听（进度条显示）
            setWebLoadingListener(this@FeedWebViewActivity)
        }
        // 添加到布局
        mDatabind.flWebContainer.addView(webView)
    }

    // 非全屏时将状态栏占位的高度设为状态栏高度
    private fun applyStatusBarPadding(isFullScreen: Boolean) {
        // In full-screen mode the placeholder keeps its layout height; otherwise it takes the
        // status bar's pixel height.
        if (isFullScreen) return
        mDatabind.flStatusBar.setViewHeight(StatusBarHelper.getStatusBarHeight(this))
    }

    // 初始化标题栏
    private fun initTitleBar() {
        // Left click closes the page outright instead of stepping back through WebView history as
        // the back press does.
        mDatabind.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                this@FeedWebViewActivity.finish()
            }

            override fun onTitleClick(titleBar: TitleBar?) {
                super.onTitleClick(titleBar)
                // 标题点击事件可在此处理
            }

            override fun onRightClick(titleBar: TitleBar?) {
                super.onRightClick(titleBar)
                // 右侧点击事件可在此处理
            }
        })
    }

    /**
     * A blank url is dropped silently; unlike handleJsGoto, the page's title is passed on.
     */
    private fun handleJsGotoWithTitle(js: JsBridge?, url: String, ctx: FeedWebViewActivity, title: String) {
        js?.takeIf { url.isNotBlank() }?.let {
            ctx.openUrlFromActivity(url, title)
        }
    }

    private fun handleJsGoto(js: JsBridge?, url: String, ctx: FeedWebViewActivity) {
        js?.takeIf { url.isNotBlank() }?.let {
            ctx.openUrlFromActivity(url, "")
        }
    }

    /**
     * Back press, left click, bridge close and VIP success all end here, so each one notifies
     * subscribers with logTag; reading payUtil here creates it if no payment was started, just to
     * release it.
     */
    override fun finish() {
        EventBus.getDefault().post(WebViewCloseEvent(logTag))
        payUtil.release()
        super.finish()
    }

    /**
     * Order matters: initData needs mDatabind.titleBar already wired and a non-null webView.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // 初始化标题栏
        initTitleBar()
        // 初始化WebView
        initWebView()
        // 初始化数据
        initData()
    }

    override fun onStart() {
        super.onStart()
        // 设置状态栏
        StatusBarHelper.setupStatusBar(this)
    }

    /**
     * Sends the upload result to the WebView: one Uri when the result is OK and data has a URI
     * string, otherwise null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 处理文件上传回调
        webView?.dataCallback(
            if (resultCode == Activity.RESULT_OK && intent != null) {
                // Only dataString is read, so at most one Uri is forwarded.
                val uriStr = data?.dataString
                if (uriStr != null) {
                    arrayOf(Uri.parse(uriStr))
                } else {
                    null
                }
            } else {
                null
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // 恢复WebView
        webView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        // 暂停WebView
        webView?.onPause()
    }

    /**
     * The WebView is destroyed and removed before the field is cleared and before super.onDestroy,
     * so later webView?. calls do nothing.
     */
    override fun onDestroy() {
        // 销毁WebView
        webView?.let {
            it.destroy()
            mDatabind.flWebContainer.removeView(it)
        }
        webView = null
        super.onDestroy()
    }

    override fun onPayResult(msg: String?, status: Int) {
        // 支付结果处理（当前未使用）
    }

    /**
     * postValue delivers the VIP update to observers on the main thread even if this callback runs
     * on another thread; the page then closes.
     */
    override fun onVipOpened(msg: String?, status: Int) {
        // 开通VIP成功
        feedAppViewModel.vipLiveData.postValue(VipBean(is_member = 1))
        ToastHelper.showToast("恭喜开通VIP会员")
        finish()
    }

    override fun onPayError(msg: String?, status: Int) {
        // 支付失败提示
        msg?.let { ToastHelper.showToast(it) }
    }

    // WebLoadingListener 接口方法
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // 显示加载进度条
        mDatabind.pbLoad.visibleOrGone(true)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        // 可处理页面加载完成后的逻辑
    }

    /**
     * For example, 45 shows the bar at 45, and 100 hides it; min keeps a value above 100 at full.
     */
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        // 根据进度更新加载条状态
        mDatabind.pbLoad.visibleOrGone(newProgress < 100)
        mDatabind.pbLoad.progress = min(newProgress, 100)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        // 可处理加载错误
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errResp: WebResourceResponse?
    ) {
        // 可处理HTTP错误
    }

    /**
     * 伴生对象：管理跳转逻辑
     *
     * 使用示例：
     * ```
     * FeedWebViewActivity.start(context, "https://example.com")
     * ```
     */
    companion object {
        /**
         * A null context builds the Intent but starts nothing. Extra keys must match those read in
         * initData; isDark defaults to true here, while initData falls back to false when the
         * extra is missing.
         */
        fun start(
            context: Activity?,
            url: String?,
            title: String? = "",
            isShowTitleBar: Boolean = false,
            isShowClose: Boolean = false,
            isDark: Boolean = true,
            isFullScreen: Boolean = false
        ) {

            val intent = Intent(context, FeedWebViewActivity::class.java).apply {
                putExtra("url", url)
                putExtra("title", title)
                putExtra("isShowTitleBar", isShowTitleBar)
                putExtra("isShowClose", isShowClose)
                putExtra("isDark", isDark)
                putExtra("isFullScreen", isFullScreen)
            }
            context?.startActivity(intent)
        }
    }

    /**
     * Inner class so its methods can use the enclosing activity's payUtil.
     */
    inner class JsBridge : JsInteraction(this@FeedWebViewActivity) {
        @android.webkit.JavascriptInterface
        fun getStatusBarHeight(): Int {
            // Uses the application context, so it works whichever thread the bridge call runs on;
            // the value returned to JavaScript is px2dp's result, not raw pixels.
            val statusbarHeight = StatusBarHelper.getStatusBarHeight(AppEnvironment.mApp);
            val dp = px2dp(AppEnvironment.mApp, statusbarHeight.toFloat())
            Logger.d("JsInteraction", "statusbarHeight = $dp")
            return dp
        }
        
        @android.webkit.JavascriptInterface
        fun startPay(money: String, vipType: String, payType: String) {
            // Only the exact string "2" selects mode 2; any other payType, including an unknown
            // one, uses mode 1.
            when (payType) {
                "2" -> {
                    payUtil.pay(money, vipType, 2)
                }

                else -> {
                     payUtil.pay(money, vipType, 1)
                }
            }
        }
    }
}
