package com.garrilix.common.network

import unnamed.UserManager
import java.util.TreeMap

/** Builds the forms the backend takes: every form carries the user's uid. */
open class PostDataBuilder {

    fun makePostData(params: Map<String, String>): Map<String, String> =
        TreeMap(params).apply { putIfAbsent("uid", UserManager.getInstance().readUid()) }

    fun makeWithdrawPostData(params: Map<String, String>): Map<String, String> = makePostData(params)
}
