package unnamed

import com.garrilix.common.bean.drama.DramaFindBean

/** One page of the discover feed; [isRefresh] for the first page. */
class DramaFindListResult(val isSuccess: Boolean, val isRefresh: Boolean, val data: List<DramaFindBean>)
