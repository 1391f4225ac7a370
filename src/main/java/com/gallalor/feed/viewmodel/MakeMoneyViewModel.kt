/*
 * Fetches the task list, daily task rewards and ad-video counting through DramaRequest. Each
 * outcome is posted to its own LiveData for the screen to observe.
 */
package com.gallalor.feed.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gallalor.feed.bean.DailyTaskRewardBean
import com.gallalor.feed.bean.MakeMoneyBean
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.DramaRequest
import unnamed.Logger

class MakeMoneyViewModel : BaseViewModel() {
    private val TAG = MakeMoneyViewModel::class.java.simpleName
    private val request by lazy { DramaRequest() }

    val makeMoneyLiveData = MutableLiveData<MakeMoneyBean>()
    val adVideoLiveData = MutableLiveData<Boolean>()

    val dailyRewardLiveData = MutableLiveData<Pair<String,DailyTaskRewardBean?>>()

    /**
     * The rule_id is paired with the reward so observers can tell which rule answered. On failure,
     * the same id is posted with null.
     */
    fun requestDailyTaskRewards(rule_id: String, pay_type: String){
        request.dailyTaskRewards(rule_id, pay_type,RequestManagerFailKT({ bean ->
            dailyRewardLiveData.value = Pair(rule_id,bean)
        },{
            dailyRewardLiveData.value = Pair(rule_id,null)
        }))
    }
    fun requestTasks(){
        request.tasks(RequestManagerFailKT({ bean ->
            Logger.d(TAG, "requestDailyTasks $bean")
            makeMoneyLiveData.value = bean
        }))
    }
    /**
     * Posts true when the counting request succeeds and false when it fails, so the observer
     * learns either outcome.
     */
    fun requestAdVideoCounting(){
        request.adVideoCounting(RequestManagerFailKT({
            adVideoLiveData.value = true
        },{
            adVideoLiveData.value = false
        }))
    }
}
