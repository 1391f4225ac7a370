package com.gallalor.feed.ext

import android.app.Activity
import androidx.fragment.app.Fragment
import com.gallalor.feed.ui.activity.FeedWebViewActivity
import com.garrilix.common.model.AdConfig

/**
 * 工具类的扩展方法集合
 * 提供Fragment和Activity打开VIP页面和URL WebView的便捷方法
 */

/*-- Fragment 扩展 --*/

/**
 * Fragment中打开VIP页面
 * 使用AdConfig.vip_url作为URL
 */
fun Fragment.openVipFromFragment() {
    val url = AdConfig.vip_url
    FeedWebViewActivity.start(
        context = requireActivity(),
        url = url,
        isDark = true,
        isFullScreen = true
    )
}

/**
 * Fragment中打开指定URL的WebView
 * @param url WebView加载的URL地址
 * @param title 页面标题
 */
fun Fragment.openUrlFromFragment(url: String, title: String) {
    FeedWebViewActivity.start(
        context = requireActivity(),
        url = url,
        title = title,
        isShowTitleBar = true
    )
}

/** The two above, called with the fragment as the first argument. */
@JvmName("openVip")
fun openVipFromFragment(fragment: Fragment) = fragment.openVipFromFragment()
@JvmName("openUrl")
fun openUrlFromFragment(fragment: Fragment, url: String, title: String) = fragment.openUrlFromFragment(url, title)

/*-- Activity 扩展 --*/

/**
 * Activity中打开VIP页面
 * 使用AdConfig.vip_url作为URL
 */
fun Activity.openVipFromActivity() {
    val url = AdConfig.vip_url
    FeedWebViewActivity.start(
        context = this,
        url = url,
        isDark = true,
        isFullScreen = true
    )
}

/**
 * Activity中打开指定URL的WebView
 * @param url WebView加载的URL地址
 * @param title 页面标题
 */
fun Activity.openUrlFromActivity(url: String, title: String) {
    FeedWebViewActivity.start(
        // 当前Activity作为上下文
        context = this,
        url = url,
        title = title,
        isShowTitleBar = true
    )
}
