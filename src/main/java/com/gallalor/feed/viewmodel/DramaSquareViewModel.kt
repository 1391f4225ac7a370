/*
 * Loads the category list through DramaRequest each time requestFenLei is called and publishes the
 * result in fenLeiList. Only a success callback is passed to RequestManagerFailKT here.
 */
package com.gallalor.feed.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gallalor.feed.bean.HomeFenLeiListBean
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.DramaRequest

class DramaSquareViewModel : BaseViewModel() {
    private val request by lazy { DramaRequest() }

    val fenLeiList = MutableLiveData<HomeFenLeiListBean>()


    fun requestFenLei(){
        request.fenLeiList(RequestManagerFailKT({ bean ->
            fenLeiList.value = bean
        }))
    }
}
