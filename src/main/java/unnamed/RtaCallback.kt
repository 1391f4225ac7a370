package unnamed

import com.garrilix.common.bean.RtaIsTargetBean

/** Told the answer of RtaTargetModel's request. */
interface Callback1 {
    fun onSuccess(value: RtaIsTargetBean?)
    fun onError(msg: String)
}

/** A Callback1 whose failure is named onFail. */
interface RtaCallback : Callback1 {
    fun onFail(msg: String)
    override fun onError(msg: String) = onFail(msg)
}
