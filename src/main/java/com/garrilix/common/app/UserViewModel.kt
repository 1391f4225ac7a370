package com.garrilix.common.app

import androidx.lifecycle.MutableLiveData
import unnamed.AuthInfo

/** The signed-in user's app-wide state: the last Alipay authorization. */
class UserViewModel {
    val authInfo = MutableLiveData<AuthInfo?>()
}
