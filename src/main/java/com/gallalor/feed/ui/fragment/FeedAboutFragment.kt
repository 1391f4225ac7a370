/*
 * Shows the about screen: a title bar whose back button closes the host activity, a status bar
 * spacer sized at runtime, a version label, and a view that opens this app's system settings page.
 * initView wires the listeners first and then sizes the spacer, using mActivity and mDatabind from
 * the base fragment.
 */
package com.gallalor.feed.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import com.blankj.utilcode.util.AppUtils
import com.gallalor.feed.databinding.FragmentFeedAboutBinding
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.garrilix.common.model.AdConfig
import com.garrilix.mvvm.base.BaseDbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.StatusBarHelper
import unnamed.setViewHeight

class FeedAboutFragment : BaseDbFragment<BaseViewModel, FragmentFeedAboutBinding>() {


    /**
     * 打开本应用的系统设置详情页
     */
    private fun openAppSettings() {
        // The package: URI built from the activity's own package name makes the settings screen
        // open this app's details page.
        Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.parse("package:${mActivity.packageName}")
            mActivity.startActivity(this)
        }
    }

    private fun setupStatusBar() {
        // 应用透明状态栏
        StatusBarHelper.applyTransparentStatusBar(mActivity)
        // 设置状态栏样式
        StatusBarHelper.applyStatusBarStyle(
            activity = mActivity,
        )
        // 获取状态栏高度并设置布局高度
        val statusHeight = StatusBarHelper.getStatusBarHeight(mActivity)
        // The spacer takes the measured status bar height so the title bar sits below the now
        // transparent status bar.
        val flStatusBar = mDatabind.flStatusBar
        flStatusBar.setViewHeight(statusHeight)
    }

    // 初始化监听器
    private fun initListeners() {
        // 设置标题栏点击事件
        mDatabind.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                super.onLeftClick(titleBar)
                mActivity.finish()
            }
        })


        mDatabind.withdrawal.setOnClickListener {
            openAppSettings()
        }


    }

    override fun initView(savedInstanceState: Bundle?) {

        initListeners()

        // 设置状态栏
        setupStatusBar()
        // The label has two lines: the prefix 版本 plus the version name from AppUtils, then
        // AdConfig.app_record_number.
        mDatabind.versionName.text = "版本 ${AppUtils.getAppVersionName()}\n${AdConfig.app_record_number}"
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
