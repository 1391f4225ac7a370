package unnamed

import com.garrilix.common.bean.drama.DramaFindBean

/** Hears the discover pager (DramaDiscoverPagerFragment) and rules which videos are locked. */
interface DramaPageListener {
    fun onPlayStarted(map: Map<String, Any>) {}

    fun onPlayResumed(map: Map<String, Any>) {}

    fun onPlayPaused(map: Map<String, Any>) {}

    fun onPlayCompleted(map: Map<String, Any>) {}

    fun onPageSelected(position: Int, map: Map<String, Any>) {}

    fun isNeedBlock(drama: Any, position: Int, map: Map<String, Any>): Boolean = false

    fun showError(code: Int, msg: String, map: Map<String, Any>) {}

    /** Asked for a locked video; [listener] hears once it may play. */
    fun requestReward(drama: Any, position: Int, listener: RewardListener, map: Map<String, Any>) {}

    fun onRefreshRequested(map: Map<String, Any>) {}

    interface RewardListener {
        fun onDramaRewardArrived()
    }
}

interface DramaItemActionListener {
    fun onItemClick(item: DramaFindBean?)

    fun onItemLongClick(item: DramaFindBean?)
}
