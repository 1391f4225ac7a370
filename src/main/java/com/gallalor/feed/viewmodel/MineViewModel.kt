/*
 * Loads personal-center data into minePageLiveData and sends the delete-waiter request.
 * editModeLiveData is only a holder here and is never set by this class.
 */
package com.gallalor.feed.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gallalor.feed.bean.MinePageBean
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.DramaRequest

class MineViewModel : BaseViewModel() {
    private val request by lazy { DramaRequest() }

    val minePageLiveData = MutableLiveData<MinePageBean>()
    val editModeLiveData = MutableLiveData<Boolean>()

    /**
     * This class posts nothing from the result of this request.
     */
    fun requestDelWaiter(){
        request.delWaiter(RequestManagerFailKT({ }))
    }

    fun requestMyPersonalCenter(){
        request.myPersonalCenter(RequestManagerFailKT({ bean ->
            minePageLiveData.value = bean
        }))
    }
}
