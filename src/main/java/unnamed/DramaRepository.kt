package unnamed

import com.gallalor.feed.bean.DramaInfoBean
import com.gallalor.feed.bean.FindDramaListBean
import com.gallalor.feed.bean.HomeListDramaBean
import com.garrilix.common.bean.drama.DramaFindBean
import com.garrilix.common.bean.drama.DramasListBean
import com.garrilix.common.network.ApiClient

/** Backend calls of the drama detail and players. */
class DramaRepository : ApiClient() {

    fun getHotBillboard(page: String, size: String, callback: ApiCallback<HomeListDramaBean>) =
        post("drama/hot", DramaApiParams.buildPagedParams(page, size), callback)

    fun getFindDramaList(page: String, size: String, callback: ApiCallback<FindDramaListBean>) =
        post("drama/find", DramaApiParams.buildPagedParams(page, size), callback)

    /** The same feed as [getFindDramaList], as the discover player's videos. */
    fun getDiscoverList(page: String, size: String, callback: ApiCallback<DramaFindBean.Page>) =
        post("drama/find", DramaApiParams.buildPagedParams(page, size), callback)

    /** [type] "0" started, "1" watched for a while, "2" ended. */
    fun reportWatch(dramaId: String, whichEpisode: String, type: String, callback: ApiCallback<Any>) =
        post("drama/report", DramaApiParams.buildEpisodeParams(dramaId, whichEpisode, type), callback)

    /** [type] "1" chases, "2" stops chasing. */
    fun updateChasing(type: String, dramaId: String, callback: ApiCallback<Any>) =
        post("chase/update", DramaApiParams.buildTypedDramaParams(type, dramaId), callback)

    fun getDramaConfig(dramaId: String, callback: ApiCallback<DramaInfoBean>) =
        post("drama/config", DramaApiParams.buildDramaDetailParams(dramaId), callback)

    /** The episodes of an own-source drama, by its compilationsId. */
    fun getDramaEpisodes(compilationsId: String, callback: ApiCallback<DramasListBean>) =
        post("drama/episodes", DramaApiParams.buildDramaParams(compilationsId), callback)
}
