package unnamed

/**
 * Hears the own player's episode pager (DramaDetailPagerFragment) and rules which episodes are
 * locked. Positions count from 0.
 */
interface DramaDetailPresenter {
    fun onListUpdated(list: List<Any>) {}

    fun onLoadError(code: Int, msg: String, map: Map<String, Any>) {}

    fun onRefresh(map: Map<String, Any>) {}

    fun onPlayPosition(position: Int, map: Map<String, Any>) {}

    fun isNeedBlock(drama: Any, position: Int, map: Map<String, Any>): Boolean = false

    /** Asked for a locked episode; [listener] hears once it may play. */
    fun loadDrama(drama: Any, position: Int, listener: RewardListener, map: Map<String, Any>) {}

    fun onPlayStarted(map: Map<String, Any>) {}

    fun onPlayResumed(map: Map<String, Any>) {}

    fun onPlayPaused(map: Map<String, Any>) {}

    fun onPlayCompleted(map: Map<String, Any>) {}

    interface RewardListener {
        fun onDramaRewardArrived()
    }
}
