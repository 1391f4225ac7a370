package unnamed

import android.content.Context

/**
 * The episode pager's video cache. The player streams each url itself, so this only keeps the url
 * playing and whether the pages are scrolling (no caching while they do).
 */
class VideoCache private constructor() {
    var url: String? = null
        private set
    var isScrolling = false
        private set

    fun setCurrentUrl(url: String) {
        this.url = url
    }

    fun onPageScrolling(position: Int, reverse: Boolean) {
        isScrolling = true
    }

    fun onPageScrollEnd(position: Int, reverse: Boolean) {
        isScrolling = false
    }

    fun release() {
        url = null
    }

    companion object {
        fun create(context: Context) = VideoCache()
    }
}

/** The discover pager's preloading: the same as [VideoCache] under the discover pager's names. */
class PreloadManager private constructor(private val cache: VideoCache) {
    fun preload(url: String) = cache.setCurrentUrl(url)

    fun onScrollActive(position: Int, reverse: Boolean) = cache.onPageScrolling(position, reverse)

    fun onScrollSettled(position: Int, reverse: Boolean) = cache.onPageScrollEnd(position, reverse)

    fun release() = cache.release()

    companion object {
        fun create(context: Context) = PreloadManager(VideoCache.create(context))
    }
}
