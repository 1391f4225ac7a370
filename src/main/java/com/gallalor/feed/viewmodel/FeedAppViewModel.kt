/*
 * Holds LiveData for refresh, follow, loading and tab-reselect events, plus VIP, waiter and raw
 * payload state. Each non-null vipLiveData value is compared with the last value kept in
 * vipChangedLiveData, which is replaced only on a meaningful change.
 */
package com.gallalor.feed.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gallalor.feed.bean.CircleRedEnvelopBean
import com.gallalor.feed.bean.VipBean
import com.gallalor.feed.bean.WaiterBean
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.kunminx.architecture.ui.callback.UnPeekLiveDataV4
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import kotlin.math.abs

class FeedAppViewModel : BaseViewModel(){
    val refreshEvent = UnPeekLiveDataV4<Boolean>()
    val redEnvelope = MutableLiveData<CircleRedEnvelopBean>()
    val followEvent = UnPeekLiveDataV4<String>()
    val zfbBoundLiveData = UnPeekLiveData<Boolean>()
    val loadingEvent = UnPeekLiveDataV4<Boolean>()
    val tabReselect = UnPeekLiveData<Boolean>()
    val vipLiveData = MutableLiveData<VipBean>()
    /**
     * 仅在会员状态或倒计时明显变化时更新
     */
    val vipChangedLiveData = MutableLiveData<VipBean>()
    val waiterLiveData = MutableLiveData<WaiterBean>()
    val rawLiveData = MutableLiveData<Any?>()

    init {
        // Registered at construction, so each vipLiveData value set afterwards is filtered.
        vipLiveData.observeForever { new ->
            // Null (posted once VIP is opened) carries no state to compare.
            onVipChanged(new ?: return@observeForever)
        }
    }

    /**
     * Passes on the first value, a change in membership, a countdown crossing zero in either
     * direction, or a countdown change of more than 5. From an old countdown of 100, a new 97 is
     * skipped and a new 90 is posted.
     */
    private fun onVipChanged(new : VipBean){
        val old = vipChangedLiveData.value
        if(old == null){
            vipChangedLiveData.value = new
        }else if(old.is_member != new.is_member){
            vipChangedLiveData.value = new
        }else if(new.countdown <= 0 && old.countdown > 0){
            vipChangedLiveData.value = new
        }else if(new.countdown > 0 && old.countdown <= 0){
            vipChangedLiveData.value = new
        }else if(abs(new.countdown - old.countdown) > 5){
            vipChangedLiveData.value = new
        }
    }
}
