package unnamed

import com.garrilix.common.bean.RtaIsTargetBean

/** Told the answer of RtaTargetModel's request. */
interface RtaTargetCallback {
    fun onSuccess(value: RtaIsTargetBean?)
    fun onError(msg: String)
}

/** An RtaTargetCallback whose failure is named onFail. */
interface RtaCallback : RtaTargetCallback {
    fun onFail(msg: String)
    override fun onError(msg: String) = onFail(msg)
}
