/*
 * Hosts the main screen, a ViewPager paired with a bottom navigation menu. Both are built from the
 * tab list in AdConfig.config, or, when that list is null or empty, from the JSON saved in the
 * instance-state bundle. initView builds them only after DPSdk reports a successful start;
 * otherwise it returns early, and the DpInitEvent subscriber runs it again with the kept bundle.
 * EventBus events and observed LiveData move the pager and the menu selection, show or hide the
 * menu, and place a count badge on a tab. onSaveInstanceState writes the keys that initView and
 * restoreTabList read back.
 */
package com.garrilix.splash.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.sdk.dp.DPSdk
import com.gallalor.feed.ext.feedAppViewModel
import com.gallalor.feed.ext.openVipFromActivity
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.navigation.NavigationBarView
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.garrilix.common.app.AppController
import com.garrilix.common.app.AppEnvironment
import com.garrilix.common.app.appViewModel
import com.garrilix.common.bean.TabBean
import com.garrilix.common.bean.TabData
import com.garrilix.common.event.HomeTopEvent
import com.garrilix.common.event.TabEvent
import com.garrilix.common.event.TabHideEvent
import com.garrilix.common.event.UpdateSecretEvent
import com.garrilix.common.model.AdConfig
import com.garrilix.mvvm.base.BaseDbActivity
import com.garrilix.mvvm.ext.setupBottomNav
import com.garrilix.splash.R
import com.garrilix.splash.databinding.ActivityMainBinding
import com.garrilix.splash.ext.setupPager
import com.garrilix.splash.viewmodel.MainViewModel
import com.garrilix.splash.widget.MaxBottomNavigationView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Type
import kotlin.math.max
import me.hgj.jetpackmvvm.ext.view.invisible
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityCallback
import unnamed.AppExitHelper
import unnamed.DpInitEvent
import unnamed.InitHelper
import unnamed.PermissionRequester
import unnamed.PermissionUtils
import unnamed.SpUtils
import unnamed.TabDataFactory
import unnamed.ToastUtils
import unnamed.VersionUtils
import unnamed.dp2px

@Route(path = "/library_mvvm/MainActivity")
class MainActivity : BaseDbActivity<MainViewModel, ActivityMainBinding>(),
    NavigationBarView.OnItemSelectedListener, ActivityCallback {
    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * only show the toast.
     */
    private var lastBackPressTime = 0L
    /**
     * Kept so onDPInitEvent can rerun initView with the same bundle once the SDK has started.
     */
    private var savedBundle: Bundle? = null
    private var updateHelper: AdConfig? = null
    /**
     * Menu item order equals the index in this list, and pager pages come from the non-null
     * contents in the same order.
     */
    private var tabs: List<TabData> = emptyList()

    // 是否显示红包 Tab
    private var redEnvelopeTabShown = true

    private fun initData() {
        // Sends the installed version code as a string; the reply arrives through
        // mViewModel.versionInfo, observed in createObserver.
        mViewModel.checkVersion(VersionUtils.versionCode().toString())
    }

    /**
     * 还原 Tab 数据
     */
    private fun restoreTabList(savedInstanceState: Bundle?): List<TabBean>? {
        // The config list wins; the bundle is read only when one exists and the config list is
        // null or empty.
        var tabList: List<TabBean>? = AdConfig.config.tab_list
        if (savedInstanceState != null && (tabList == null || tabList.isEmpty())) {
            val tabListStr = savedInstanceState.getString("bottom_tab_list_info", "")
            val listType: Type? = object : TypeToken<List<TabBean>>() {}.type
            val gson = GsonBuilder().create()
            // Reads back the JSON that onSaveInstanceState wrote under the same key; a null result
            // becomes an empty list in initView.
            tabList = gson.fromJson<List<TabBean>?>(tabListStr, listType)
        }
        return tabList
    }

    /**
     * 红包 Tab 展示状态同步
     */
    private fun setRedEnvelopeTabShown(shown: Boolean) {
        // Writes to the shared config only on a change; because the field starts true, restoring
        // true from a bundle writes nothing.
        if (redEnvelopeTabShown != shown) {
            AdConfig.config.is_show_qhb_tab = if (shown) 1 else 0
            redEnvelopeTabShown = shown
        }
    }

    /**
     * 是否显示红包 Tab
     */
    private fun isRedEnvelopeTabVisible(): Boolean {
        // Reads the shared config, not redEnvelopeTabShown, so the saved state follows whatever
        // the config holds.
        return AdConfig.config.is_show_qhb_tab == 1
    }

    /**
     * The badge TextView last shown with a positive count; each showBadge call hides it before
     * adding a new one.
     */
    private var badgeView: TextView? = null

    /**
     * 添加数字角标到Tab右上角
     */
    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables", "RestrictedApi")
    private fun showBadge(position: Int, count: Int) {
        try {
            // Hides the previous badge but does not remove it; each call inflates and adds a fresh
            // badge view to the item.
            badgeView?.visibility = View.GONE
            // Expects the menu view as the first child, with item views in tab order; any cast or
            // index failure is caught below and only printed.
            val navigation = mDatabind.bottomNavigation.getChildAt(0) as BottomNavigationMenuView
            val itemView = navigation.getChildAt(position) as BottomNavigationItemView
            val layoutInflater = LayoutInflater.from(this)
            val badge: View = layoutInflater.inflate(R.layout.layout_badge_view, navigation, false)
            val badgeParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            // The bottom and left margins shift the full-size badge layout toward the item's upper
            // right.
            badgeParams.bottomMargin = dp2px(this, 32f)
            badgeParams.leftMargin = dp2px(this, 8f)
            itemView.addView(badge, badgeParams)
            badge.findViewById<TextView>(R.id.tv_badge).let {
                it.text = count.toString()
                // A zero or negative count leaves the new badge added but hidden, and badgeView
                // unchanged.
                if (count <= 0) {
                    it.visibility = View.GONE
                } else {
                    badgeView = it
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun createObserver() {

        // Switches page without animation to the index posted on the shared app view model.
        appViewModel.scrollPage.observeInActivity(this) {
            mDatabind.viewPager.setCurrentItem(it, false)
        }

        appViewModel.redEnvelopeBadge.observeInActivity(this) {
            if (!isDestroy()) {
                // The badge goes on the first tab of type 22; nothing happens when no such tab
                // exists.
                val position = tabs.indexOfFirst { it.type == 22 }
                if (position != -1) {
                    showBadge(position, it)
                }
            }
        }
        mViewModel.versionInfo.observe(this) { updateInfo ->
            updateInfo?.let {
                if (it.version != VersionUtils.versionCode()) {
                    isDestroy()
                }
            }
        }

        feedAppViewModel.tabReselect.observe(this) {
            if (!isDestroy()) {
                // tabs.first() throws when tabs is empty. Setting the id normally goes through the
                // item-selected listener set in initView, which also moves the pager.
                mDatabind.bottomNavigation.selectedItemId = tabs.first().id
                feedAppViewModel.refreshEvent.value = true
                feedAppViewModel.loadingEvent.value = true
                feedAppViewModel.followEvent.value = "*"
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        savedBundle = savedInstanceState
        savedInstanceState?.let {
            // Restores the values written by onSaveInstanceState, defaulting to true and 0.
            setRedEnvelopeTabShown(it.getBoolean("is_show_red_envelope_entry", true))
            checkedTabPosition = it.getInt("tab_checked_position_for_flow", 0)
        }
        // initView can run twice (see onDPInitEvent), and EventBus throws on a second registration
        // of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        updateHelper = AdConfig(this)
        mDatabind.viewModel = mViewModel
        // Until the SDK has started, the tabs, SDK init, version check and guide are all skipped;
        // onDPInitEvent runs them later.
        if (!DPSdk.isStartSuccess()) {
            return
        }
        val tabList = restoreTabList(savedInstanceState)
        // A null list becomes empty; with no tabs, the pager and the menu are left unset, but the
        // steps below still run.
        tabs = TabDataFactory.createTabs(tabList ?: emptyList())
        if (tabs.isNotEmpty()) {
            mDatabind.viewPager.setupPager(this, tabs.mapNotNull { it.content })
            mDatabind.bottomNavigation.apply {
                // A null tint keeps each drawable's own colors.
                itemIconTintList = null
                repeat(tabs.size) {
                    val info = tabs[it]
                    // The order is the list index, which onNavigationItemSelected uses as the page
                    // index.
                    val item = menu.add(0, info.id, it, info.title)
                    // An icon value of -1 means the item gets no icon.
                    if (info.icon != -1) {
                        item.icon = context.getDrawable(info.icon)
                    }
                }
                setOnItemSelectedListener(this@MainActivity)
                setupBottomNav(this, tabs.map { it.id })
            }
        }

        InitHelper.initSdks(this@MainActivity)
        SpUtils.put("\u53bb\u5237\u89c6\u9891\u8d5a\u6536\u76ca", false)
        initData()

        // The flag defaults to true and is then stored false, so this runs only once. TabEvent(38)
        // is posted after the activity reaches STARTED, and onTabEvent selects a tab of that type
        // if one exists.
        if (SpUtils.get("GUIDE_DRAMA_FIND_PAGE", true)) {
            SpUtils.put("GUIDE_DRAMA_FIND_PAGE", false)
            this@MainActivity.openVipFromActivity()
            lifecycleScope.launchWhenStarted {
                EventBus.getDefault().post(TabEvent(38))
            }
        }
    }


    override fun layoutId(): Int {
        return R.layout.activity_main
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDPInitEvent(event: DpInitEvent) {
        if (isDestroy()) {
            return
        }
        // The second pass of initView; the registration guard there prevents a second EventBus
        // registration.
        initView(savedBundle)
    }

    /**
     * Unregisters here so that no further events reach a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeTopEvent(event: HomeTopEvent?) {
        if (isDestroy()) {
            return
        }
        if (event == null) {
            return
        }
        // Returns if the activity is already in front. Otherwise, SINGLE_TOP with CLEAR_TOP
        // removes the activities above this one and hands the intent to this existing instance.
        if (this.lifecycle.currentState == Lifecycle.State.RESUMED) {
            return
        }
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {

        // Presses at 0 ms and 1500 ms exit. Presses at 0 ms and 2500 ms show a second toast and
        // restart the two-second window.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                ToastUtils.showShort(R.string.main_finish)
                lastBackPressTime = System.currentTimeMillis()
            } else {
                AppController.instance.stopTasks(this)
                AppController.instance.clearData(this)
                finish()
            }
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    //选中tab的下标
    private var checkedTabPosition = 0

    @SuppressLint("ResourceAsColor")
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // The order is stored before the range check, so an out-of-range order is still recorded
        // even though the selection is refused.
        this.checkedTabPosition = item.order // 记录下当前选中Tab下标
        // With no adapter the count is 0, so every selection returns false and the menu selection
        // does not change.
        val count = mDatabind.viewPager.adapter?.itemCount ?: 0
        if (checkedTabPosition < 0 || checkedTabPosition >= count) {
            return false
        }
        AppEnvironment.instance.setFirstLaunch(false)
        mDatabind.viewPager.setCurrentItem(checkedTabPosition, false)
        return true
    }

    @SuppressLint("CheckResult")
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Must match the code passed to PermissionRequester below. On a grant, the check runs on
        // the io thread. True means another request was issued or all are held now; false leads
        // to an exit.
        if (requestCode == 39321) {
            // Only the first result decides; an empty or denied result stores a flag as false and
            // exits.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Observable.create<Boolean> { emitter ->
                    if (!PermissionUtils.hasPermission(this)) {
                        PermissionRequester().request(39321, this, true)
                        emitter.onNext(true)
                    } else {
                        emitter.onNext(true)
                    }
                }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe { stay ->
                        if (!stay) {
                            AppExitHelper.exitApp(this)
                        }
                    }
            } else {
                SpUtils.put("\u6dfb\u52a0\u63d0\u9192", false)
                AppExitHelper.exitApp(this)
            }
        }
    }

    @SuppressLint("ResourceType")
    override fun onResume() {
        super.onResume()
        AppEnvironment.instance.setFirstLaunch(false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("is_show_red_envelope_entry", isRedEnvelopeTabVisible())
        // A position of -1 is saved as 0 so that restoring never yields a negative index.
        outState.putInt("tab_checked_position_for_flow", if (checkedTabPosition == -1) 0 else checkedTabPosition)

        val gson = GsonBuilder().create()
        // Saves the config's list rather than tabs, so restoreTabList rebuilds tabs through
        // TabDataFactory again.
        val tabListStr = gson.toJson(AdConfig.config.tab_list)
        if (tabListStr != null) {
            outState.putString("bottom_tab_list_info", tabListStr)
        }
        super.onSaveInstanceState(outState)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabEvent(event: TabEvent?) {
        if (isDestroy()) {
            return
        }
        if (event == null) {
            return
        }

        // Uses the first tab whose type matches; an unknown type is ignored.
        val target = tabs.firstOrNull { it.type == event.type } ?: return
        mDatabind.viewPager.setCurrentItem(max(0, tabs.indexOf(target)), false)
        // Also syncs the menu selection, which reaches onNavigationItemSelected and sets
        // checkedTabPosition.
        mDatabind.bottomNavigation.selectedItemId = target.id
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabHideEvent(event: TabHideEvent?) {
        if (isDestroy()) {
            return
        }
        if (event == null) {
            return
        }
        // Only changes the visibility of the bottom navigation; the pager and the selection stay
        // as they are.
        if (event.isHide) {
            mDatabind.bottomNavigation.invisible()
        } else {
            mDatabind.bottomNavigation.visible()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateSecretEvent(event: UpdateSecretEvent) {
        if (!isDestroy()) {
            // updateHelper is null until initView has run, so an event that arrives earlier is
            // dropped.
            updateHelper?.refresh()
        }

    }

    /**
     * Both ActivityCallback methods accept their arguments and do nothing.
     */
    override fun onCallback(button: Int, role: String) {

    }

    override fun onCallbackMessage(message: String) {

    }
}
