package com.gallalor.feed.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gallalor.feed.bean.CircleRedEnvelopBean
import com.gallalor.feed.bean.VipBean
import com.gallalor.feed.bean.WaiterBean
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import kotlin.math.abs

class FeedAppViewModel : BaseViewModel(){
    val boolEventOne = UnPeekLiveData<Boolean>()
    val circleRedEnvelopLiveData = MutableLiveData<CircleRedEnvelopBean>()
    val stringEvent = UnPeekLiveData<String>()
    val boolEventThree = UnPeekLiveData<Boolean>()
    val boolEventTwo = UnPeekLiveData<Boolean>()
    val vipLiveData = MutableLiveData<VipBean>()
    /**
     * 仅在会员状态或倒计时明显变化时更新
     */
    val vipChangedLiveData = MutableLiveData<VipBean>()
    val waiterLiveData = MutableLiveData<WaiterBean>()
    val rawLiveData = MutableLiveData<Any?>()

    init {
        // Every vipLiveData value passes through the filter below for the ViewModel's whole life.
        vipLiveData.observeForever { new ->
            onVipChanged(new)
        }
    }

    /**
     * Forwards new on the first value, a membership change, countdown crossing zero either way, or
     * a countdown move of more than 5 (30 to 24 passes, 30 to 26 doesn't).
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
