/*
 * Fetches settings through RequestManager and publishes them as LiveData: the two about lists and
 * the URL of the version-notice entry. The zxurl value is stored in CacheUtil under a fixed key
 * and is not published.
 */
package com.gallalor.feed.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gallalor.feed.bean.SettingBean
import com.garrilix.common.network.mvvm.RequestSuccessCallback
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.CacheUtil
import unnamed.RequestManager

class SettingViewModel : BaseViewModel() {
    private val requestManager by lazy { RequestManager() }

    val aboutList = MutableLiveData<List<SettingBean.About>>()
    val secondAboutList = MutableLiveData<List<SettingBean.About>>()
    val noticeUrl = MutableLiveData<String>()

    fun requestSetting() {
        requestManager.getSetting(RequestSuccessCallback { it ->
            it?.let {
                // A null list leaves the LiveData untouched, so any earlier value stays visible.
                it.aboutList?.let { aboutList.value = it }
                it.aboutList1?.let { secondAboutList.value = it }
                it.zxurl?.let {
                    CacheUtil.put("注销", it)
                }
                // URL of the entry describing the current version, or empty if there is none
                noticeUrl.value = it.aboutList?.find {
                    it?.notice == "当前版本"
                }?.url ?: ""
            }
        })
    }
}
