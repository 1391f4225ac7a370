package com.gallalor.feed.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gallalor.feed.bean.AdPrivilegeBean
import com.gallalor.feed.ext.getFeedAppViewModel
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.RequestManager

class AdPrivilegeViewModel :BaseViewModel(){

    private val requestManager by lazy { RequestManager() }

    val adPrivilegeLiveData = MutableLiveData<AdPrivilegeBean>()

    fun requestAdPrivilege(num: String) {
        requestManager.requestAdPrivilege(num, RequestManagerFailKT({
            adPrivilegeLiveData.value = it
            // Only success asks the app-wide screens to refresh and the open details to reload
            // their config; failure clears the bean only.
            getFeedAppViewModel().refreshEvent.value = true
            getFeedAppViewModel().followEvent.value = "*"
        }, {
            adPrivilegeLiveData.value = null
        }))
    }

}
