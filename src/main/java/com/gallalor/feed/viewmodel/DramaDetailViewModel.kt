/*
 * Backs the drama detail screen by reporting watch progress, switching chasing on or off on the
 * server and loading the drama's config with retries. Results reach the UI through the LiveData
 * fields. A successful config load also pushes membership data into feedAppViewModel's
 * vipLiveData.
 */
package com.gallalor.feed.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gallalor.feed.bean.DramaBean
import com.gallalor.feed.bean.DramaInfoBean
import com.gallalor.feed.bean.VipBean
import com.gallalor.feed.ext.feedAppViewModel
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.DramaRepository

/**
 * 短剧详情页VM
 */
class DramaDetailViewModel : BaseViewModel() {
    private val request: DramaRepository by lazy { DramaRepository() }

    val chasingState = MutableLiveData<Boolean>(false)
    /**
     * First is the state that was requested; second is the updated bean on success or null on
     * failure.
     */
    val chasingDrama = MutableLiveData<Pair<Boolean, DramaBean?>>()//剧集追剧状态

    val dramaInfo = MutableLiveData<DramaInfoBean>()


    fun reportWatchDrama(drama_id: String, which_episode: String,type:String) {
        // The fail handler is empty, so a failed report changes nothing here.
        request.reportWatch(drama_id, which_episode,type,RequestManagerFailKT { })
    }

    fun setChasingDrama(isChasing: Boolean, bean: DramaBean) {
        // The server code is "1" for chasing and "2" for not chasing; a null drama_id is sent as
        // an empty string.
        request.updateChasing(if (isChasing) "1" else "2", bean.drama_id ?: "",
            RequestManagerFailKT(success = {
                if (isChasing) {
                    // Mutates the caller's bean so zhuiju matches the new state: 1 when chasing, 0
                    // otherwise.
                    bean.zhuiju = 1
                } else {
                    bean.zhuiju = 0
                }
                chasingDrama.postValue(Pair(isChasing, bean))
            }, fail = {
                chasingDrama.postValue(Pair(isChasing, null))
            }))
    }

    /**
     * retryTimes counts failures so far. Failures at 0 and 1 schedule another try, and a failure
     * at 2 posts null, so one call makes at most three requests.
     */
    fun requestDramaConfig(drama_id: String, retryTimes: Int = 0) {
        request.getDramaConfig(
            drama_id,
            RequestManagerFailKT(success = {
                it?.apply { this.drama_id = drama_id }
                dramaInfo.postValue(it)
                it?.apply {
                    // Built only when the response is non-null, from is_member and
                    // ad_privilege_time converted to Long.
                    feedAppViewModel.vipLiveData.value = VipBean(this.is_member, this.ad_privilege_time.toLong())
                }
            }, fail = {
                if (retryTimes >= 2) {
                    dramaInfo.postValue(null)
                } else {
                    // 失败后延时重试
                    viewModelScope.launch {
                        // A 100 ms pause before each retry; viewModelScope cancels any pending
                        // retry once the ViewModel is cleared.
                        delay(100)
                        requestDramaConfig(drama_id, retryTimes + 1)
                    }
                }
            })
        )
    }
}
