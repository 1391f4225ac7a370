package unnamed

/** The outcome of a backend call with its answer code. */
interface RequestCallback<T> {
    fun onSuccess(bean: T?, code: Int)
    fun onError(msg: String?, code: Int)
}
