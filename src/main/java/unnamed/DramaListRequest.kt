package unnamed

import com.gallalor.feed.bean.HomeListDramaBean
import com.garrilix.common.network.ApiClient

/** Backend calls of the category lists; classify id -1 lists all dramas. */
class DramaListRequest : ApiClient() {

    fun requestClassifyDramaList(page: String, size: String, classifyId: String, callback: ApiCallback<HomeListDramaBean>) =
        post("drama/classify", DramaApiParams.buildClassifyParams(page, size, classifyId), callback)
}
