/*
 * Builds POST parameter maps for drama, paging, search, payment and withdrawal requests. Each
 * builder fills a fresh TreeMap, starts it with the current uid from UserManager and adds its own
 * fields. It then returns the result of the inherited makePostData, or of makeWithdrawPostData for
 * the two withdrawal builders. No state is kept between calls, and @JvmStatic lets Java callers
 * use each builder as a static method.
 */
package unnamed

import com.garrilix.common.network.PostDataBuilder
import java.util.TreeMap

object DramaApiParams : PostDataBuilder() {

    /** type + drama_id */
    @JvmStatic
    fun buildTypedDramaParams(type: String, dramaId: String): Map<String, String> {
        // TreeMap keeps keys sorted by character code, so this map iterates drama_id, type, uid
        // whatever the insertion order.
        val params = TreeMap<String, String>()
        // readUid() is called on every build rather than stored in this object.
        params["uid"] = UserManager.getInstance().readUid()
        params["type"] = type
        params["drama_id"] = dramaId
        // The map is handed to the inherited makePostData, and its result is returned as is.
        return makePostData(params)
    }

    /** money only */
    @JvmStatic
    fun buildMoneyParams(money: String): Map<String, String> {
        val params = TreeMap<String, String>()
        params["uid"] = UserManager.getInstance().readUid()
        params["money"] = money
        return makePostData(params)
    }

    /** page + pagesize + search */
    @JvmStatic
    fun buildSearchParams(page: String, pageSize: String, search: String): Map<String, String> {
        val params = TreeMap<String, String>()
        params["uid"] = UserManager.getInstance().readUid()
        params["page"] = page
        // This key is the lowercase pagesize, while buildPageParams sends limit for a similar
        // value.
        params["pagesize"] = pageSize
        params["search"] = search
        return makePostData(params)
    }

    /** drama_id only - equivalent to buildDramaDetailParams */
    @JvmStatic
    fun buildDramaParams(dramaId: String): Map<String, String> {
        val params = TreeMap<String, String>()
        params["uid"] = UserManager.getInstance().readUid()
        params["drama_id"] = dramaId
        return makePostData(params)
    }

    /** drama_id (comma separated) */
    @JvmStatic
    fun buildDramaIdsParams(dramaIds: List<String>): Map<String, String> {
        val params = TreeMap<String, String>()
        params["uid"] = UserManager.getInstance().readUid()
        // Joins ids with commas and no trailing separator, so ["3", "7", "9"] gives "3,7,9". One
        // id gives just that id, and an empty list puts an empty string under drama_id.
        val builder = StringBuilder()
        for (i in dramaIds.indices) {
            builder.append(dramaIds[i])
            if (i < dramaIds.size - 1) {
                builder.append(",")
            }
        }
        params["drama_id"] = builder.toString()
        return makePostData(params)
    }

    /** rule_id + pay_type → withdraw post data */
    @JvmStatic
    fun buildWithdrawRuleParams(ruleId: String, payType: String): Map<String, String> {
        val params = TreeMap<String, String>()
        params["uid"] = UserManager.getInstance().readUid()
        params["rule_id"] = ruleId
        params["pay_type"] = payType
        // This goes through makeWithdrawPostData instead of makePostData, as buildWithdrawParams
        // does.
        return makeWithdrawPostData(params)
    }

    /** drama_id + which_episode + type */
    @JvmStatic
    fun buildEpisodeParams(dramaId: String, whichEpisode: String, type: String): Map<String, String> {
        val params = TreeMap<String, String>()
        params["uid"] = UserManager.getInstance().readUid()
        params["drama_id"] = dramaId
        // The episode number is sent as the string it was given, without conversion.
        params["which_episode"] = whichEpisode
        params["type"] = type
        return makePostData(params)
    }

    /** page + limit */
    @JvmStatic
    fun buildPageParams(page: String, limit: String): Map<String, String> {
        val params = TreeMap<String, String>()
        params["uid"] = UserManager.getInstance().readUid()
        params["page"] = page
        // This sets limit, not pagesize, for the page size.
        params["limit"] = limit
        return makePostData(params)
    }

    /** pay_type only */
    @JvmStatic
    fun buildPayTypeParams(payType: String): Map<String, String> {
        val params = TreeMap<String, String>()
        params["uid"] = UserManager.getInstance().readUid()
        // The pay_type value goes in unchanged, next to uid.
        params["pay_type"] = payType
        return makePostData(params)
    }

    /** page + pagesize */
    @JvmStatic
    fun buildPagedParams(page: String, pageSize: String): Map<String, String> {
        val params = TreeMap<String, String>()
        params["uid"] = UserManager.getInstance().readUid()
        params["page"] = page
        // These are the same keys as buildSearchParams without search.
        params["pagesize"] = pageSize
        return makePostData(params)
    }

    /** num only */
    @JvmStatic
    fun buildNumParams(num: String): Map<String, String> {
        val params = TreeMap<String, String>()
        params["uid"] = UserManager.getInstance().readUid()
        params["num"] = num
        return makePostData(params)
    }

    /** timeType + page + limit */
    @JvmStatic
    fun buildTimeRangeParams(timeType: String, page: String, limit: String): Map<String, String> {
        val params = TreeMap<String, String>()
        params["uid"] = UserManager.getInstance().readUid()
        // Sorted order here is limit, page, timeType, uid, because uppercase letters in timeType
        // do not change the comparison at its first character.
        params["timeType"] = timeType
        params["page"] = page
        params["limit"] = limit
        return makePostData(params)
    }

    /** type + pay_type + money + deviceType → withdraw post data */
    @JvmStatic
    fun buildWithdrawParams(type: String, payType: String, money: String, deviceType: String): Map<String, String> {
        val params = TreeMap<String, String>()
        params["uid"] = UserManager.getInstance().readUid()
        params["type"] = type
        params["pay_type"] = payType
        params["money"] = money
        // deviceType is camel case among snake_case keys, so callers must keep this exact spelling
        // of the key.
        params["deviceType"] = deviceType
        return makeWithdrawPostData(params)
    }

    /** is_kan_ad only */
    @JvmStatic
    fun buildKanAdParams(isKanAd: String): Map<String, String> {
        val params = TreeMap<String, String>()
        params["uid"] = UserManager.getInstance().readUid()
        // is_kan_ad takes whatever string the caller passes, and no boolean conversion happens
        // here.
        params["is_kan_ad"] = isKanAd
        return makePostData(params)
    }

    /** drama_id only */
    @JvmStatic
    fun buildDramaDetailParams(dramaId: String): Map<String, String> {
        val params = TreeMap<String, String>()
        params["uid"] = UserManager.getInstance().readUid()
        // This builds the same uid plus drama_id map as buildDramaParams.
        params["drama_id"] = dramaId
        return makePostData(params)
    }


    /** classifyId 分类id */
    @JvmStatic
    fun buildClassifyParams(page: String, pageSize: String, classifyId: String): Map<String, String> {
        val params = TreeMap<String, String>()
        params["uid"] = UserManager.getInstance().readUid()
        params["page"] = page
        params["pagesize"] = pageSize
        // classifyId sorts before page, pagesize and uid, because c comes first.
        params["classifyId"] = classifyId
        return makePostData(params)
    }

}
