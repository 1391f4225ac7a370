package unnamed

import com.gallalor.feed.bean.HomeDramaPagerBean

/** Backend calls of the recommend feed. */
class FeedRequest : DramaRequest() {

    fun requestDramaPager(page: String, size: String, callback: ApiCallback<HomeDramaPagerBean>) =
        post("drama/pager", DramaApiParams.buildPagedParams(page, size), callback)
}
