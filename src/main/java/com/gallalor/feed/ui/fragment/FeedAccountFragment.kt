/*
 * Shows the account screen: the title bar's back button finishes the host activity, a status bar
 * spacer is sized to the device's status bar height, and tapping the content area opens
 * LogOutFragment. initView registers the click handlers before sizing the spacer.
 */
package com.gallalor.feed.ui.fragment

import android.os.Bundle
import com.gallalor.feed.databinding.FragmentFeedAccountBinding
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.garrilix.common.destroy.LogOutFragment
import com.garrilix.mvvm.base.BaseDbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.StatusBarHelper
import unnamed.setViewHeight

class FeedAccountFragment : BaseDbFragment<BaseViewModel, FragmentFeedAccountBinding>() {

    private fun setupStatusBar() {
        // 应用透明状态栏
        StatusBarHelper.applyTransparentStatusBar(mActivity)
        // 设置状态栏样式
        StatusBarHelper.applyStatusBarStyle(
            activity = mActivity,
        )
        // 获取状态栏高度并设置布局高度
        val statusHeight = StatusBarHelper.getStatusBarHeight(mActivity)
        // The spacer gets the status bar height read at runtime, because the status bar is made
        // transparent just above.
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


        // Each tap creates a new LogOutFragment and pushes it through the base class's
        // startFragment.
        mDatabind.contentLayout.setOnClickListener {
            startFragment(LogOutFragment())
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        initListeners()

        // 设置状态栏
        setupStatusBar()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
