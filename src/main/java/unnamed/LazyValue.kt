/*
 * Caches the result of a no-argument creator with double-checked locking: a volatile read skips
 * the lock once a value exists; otherwise the creator runs inside synchronized(this).
 */
package unnamed

/**
 * 懒加载值（线程安全，double-check locking）
 * @param creator 初始化函数
 */
open class LazyValue<T>(creator: Callback0<T>) {

    @Volatile
    private var value: T? = null

    private var creator: Callback0<T>? = creator

    fun getValue(): T {
        val cached = value
        if (null != cached) {
            return cached
        }
        var result: T? = null
        synchronized(this) {
            result = value
            if (null == result) {
                result = creator!!()
                value = result
                // Dropping the creator lets whatever it captured be garbage-collected once the
                // value exists.
                creator = null
            }
        }
        @Suppress("UNCHECKED_CAST")
        return result as T
    }
}
