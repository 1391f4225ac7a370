/*
 * Adapts DramaDetailPresenter's pager events to the Rl player's callback names, so implementers
 * override the player-named methods. Overriding a presenter method here as well would bypass its
 * player-named counterpart. onListLoaded, onLoaded and onItemEvent are not called from any
 * presenter method in this interface.
 */
package unnamed

/**
 * The Rl player's listener (RlDramaPlayerFragment): the pager's events under the player's names,
 * with the episode counted from 1 in [onChange] and [onIntercept].
 */
interface DramaListener : DramaDetailPresenter {
    fun onListLoaded(ds: List<Map<String, Any>>?) {}

    fun onStart(ds: Map<String, Any>?) {}

    fun onComplete(ds: Map<String, Any>?) {}

    fun onLoaded(ds: Map<String, Any>?) {}

    fun onPlay(ds: Map<String, Any>?) {}

    fun onPause(ds: Map<String, Any>?) {}

    fun onChange(index: Int, ds: Map<String, Any>?) {}

    fun onError(code: Int, msg: String?, ds: Map<String, Any>?) {}

    fun onIntercept(drama: Any?, index: Int, ds: Map<String, Any>?): Boolean = false

    fun onItemEvent(position: Any?, type: Int, item: Item?, ds: Map<String, Any>?) {}

    override fun onLoadError(code: Int, msg: String, map: Map<String, Any>) = onError(code, msg, map)

    /**
     * For example, the pager's position 0 arrives as onChange(1, map).
     */
    override fun onPlayPosition(position: Int, map: Map<String, Any>) = onChange(position + 1, map)

    /**
     * onIntercept's answer becomes isNeedBlock's answer, so the default false leaves episodes
     * unlocked.
     */
    override fun isNeedBlock(drama: Any, position: Int, map: Map<String, Any>) = onIntercept(drama, position + 1, map)

    override fun onPlayStarted(map: Map<String, Any>) = onStart(map)

    override fun onPlayResumed(map: Map<String, Any>) = onPlay(map)

    override fun onPlayPaused(map: Map<String, Any>) = onPause(map)

    override fun onPlayCompleted(map: Map<String, Any>) = onComplete(map)

    interface Item
}
