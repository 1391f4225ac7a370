/*
 * Shows a settings screen as two lists, a common list and an agreement list, filled from the
 * aboutList and secondAboutList LiveData of the view model returned by getFeedSettingViewModel.
 * The Bundle-taking initView sets up the status bar, the title bar and the click listeners, then
 * the private initView attaches the adapters and dividers. createObserver pushes each emitted list
 * into its adapter and skips the update once the fragment reports itself destroyed. A click in
 * either list goes to one handler that chooses by the item's text: update check, account page,
 * about page, or else open the item's url.
 */
package com.gallalor.feed.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.azhon.appupdate.helper.UpdateAppHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gallalor.feed.R
import com.gallalor.feed.bean.SettingBean
import com.gallalor.feed.databinding.FragmentFeedSettingBinding
import com.gallalor.feed.ext.getFeedSettingViewModel
import com.gallalor.feed.ext.openUrlFromFragment
import com.gallalor.feed.ui.adapter.SettingAdapter
import com.gallalor.feed.widget.DividerItemDecoration
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.hjq.shape.layout.ShapeRecyclerView
import com.garrilix.mvvm.base.BaseDbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.StatusBarUtil
import unnamed.setViewHeight

class FeedSettingFragment : BaseDbFragment<BaseViewModel, FragmentFeedSettingBinding>() {

    /**
     * The two lists use separate adapter instances so each keeps its own items. Lazy creation
     * means both exist whenever initAdapterClick, initView or an observer first touches them.
     */
    private val commonAdapter by lazy { SettingAdapter() }
    private val agreementAdapter by lazy { SettingAdapter() }

    private fun initStatusTool() {
        StatusBarUtil.makeStatusBarTransparent(activity)
        StatusBarUtil.setStatusBarLightMode(activity)
        // Gives the placeholder view the status bar height so content below starts under the
        // now-transparent bar.
        setViewHeight(mDatabind.flStatusBar, StatusBarUtil.getStatusBarHeight(activity))
    }

    private fun initAdapterClick() {
        commonAdapter.setOnItemClickListener { adapter, view, position ->
            onCommonItemClick(adapter, view, position)
        }
        agreementAdapter.setOnItemClickListener { adapter, view, position ->
            onAgreementItemClick(adapter, view, position)
        }
    }

    private fun onCommonItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes every adapter item is a SettingBean.About, and any other item type
        // throws ClassCastException.
        onItemClick(adapter.getItem(position) as SettingBean.About)
    }

    private fun onAgreementItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        onItemClick(adapter.getItem(position) as SettingBean.About)
    }

    private fun onItemClick(about: SettingBean.About) {
        // Matching is on the displayed text. An item whose text changes falls through to the url
        // branch. Each matched branch returns, so only unmatched items reach openUrlFromFragment.
        when(about.text) {
            "版本更新" -> {
                val scene = "3"
                // The scene value is handed unchanged to the update helper together with the
                // hosting activity.
                UpdateAppHelper.getInstance().checkUpdate(mActivity, scene)
                return
            }
            "账号管理" -> {
                navigateTo(FeedAccountFragment())
                return
            }
            "关于我们" -> {
                navigateTo(FeedAboutFragment())
                return
            }
        }
        // Any other item opens its url as a web page
        openUrlFromFragment(this, about.url?:"", about.text?:"")
    }

    private fun addDivider(recyclerView: ShapeRecyclerView) {
        // getDrawable returns null when the resource can't be loaded, and then no divider is
        // added.
        ResourcesCompat.getDrawable(recyclerView.resources, R.drawable.setting_divider, null)?.let {
            recyclerView.addItemDecoration(
                DividerItemDecoration(it)
            )
        }
    }

    private fun initView() {
        mDatabind.rvCommon.adapter = commonAdapter
        addDivider(mDatabind.rvCommon)
        mDatabind.rvAgreement.adapter = agreementAdapter
        addDivider(mDatabind.rvAgreement)
    }

    private fun initTitleBar() {
        mDatabind.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                super.onLeftClick(titleBar)
                // Back on the title bar closes the whole hosting activity, not just this fragment.
                mActivity.finish()
            }

            override fun onTitleClick(titleBar: TitleBar) {
                super.onTitleClick(titleBar)
            }

            override fun onRightClick(titleBar: TitleBar) {
                super.onRightClick(titleBar)
            }

        })
    }

    private fun updateCommonList(commonList: List<SettingBean.About>?) {
        if(isFragmentDestroyed()) return
        // aboutList may deliver null, and it goes straight to setList, unlike the agreement list,
        // which is typed non-null.
        commonAdapter.setList(commonList)
    }
    private fun updateAgreementList(agreementList: List<SettingBean.About>) {
        if(isFragmentDestroyed()) return
        agreementAdapter.setList(agreementList)
    }

    override fun createObserver() {
        super.createObserver()
        // Both observers use this fragment as the lifecycle owner and read the same view model,
        // one list each.
        getFeedSettingViewModel().aboutList.observe(this) { commonList ->
            updateCommonList(commonList)
        }
        getFeedSettingViewModel().secondAboutList.observe(this) { agreementList ->
            updateAgreementList(agreementList)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Click listeners are attached before the adapters are set on the RecyclerViews by the
     * parameterless initView.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initStatusTool()
        initTitleBar()
        initAdapterClick()
        initView()
    }
}
