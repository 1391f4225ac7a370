/*
 * Caches the result of a one-argument creator: the first getValue call runs it under a lock and
 * stores it, and later calls return the volatile value without locking.
 */
package unnamed

/**
 * 懒加载值（线程安全，double-check locking）
 * @param creator 初始化函数
 */
open class ArgLazyValue<T, in A>(creator: Callback2<A, T>) {

    @Volatile
    private var value: T? = null

    private var creator: Callback2<A, T>? = creator

    /**
     * Only the first creating call's arg matters; e.g. getValue(1) then getValue(2) both return
     * what creator(1) produced.
     */
    fun getValue(arg: A): T {
        val v = value
        if (null != v) {
            return v
        }
        var result: T? = null
        synchronized(this) {
            result = value
            if (null == result) {
                result = creator!!(arg)
                value = result
                creator = null
            }
        }
        @Suppress("UNCHECKED_CAST")
        return result as T
    }
}
