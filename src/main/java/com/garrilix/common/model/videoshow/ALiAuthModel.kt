/*
 * Maps a JSON reply by its SerializedName keys; every field has a default, so an instance can be
 * built empty.
 */
package com.garrilix.common.model.videoshow

import com.google.gson.annotations.SerializedName

data class ALiAuthModel(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("msg")
    var msg: String = "",
    @SerializedName("result")
    var result: Result = Result()
) {
    data class Result(
        @SerializedName("auth_str")
        var authStr: String = ""
    )
}
