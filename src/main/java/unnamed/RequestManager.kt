/*
 * Wraps the user's backend endpoints in one ApiClient subclass. Each method picks an endpoint
 * path, builds its post data with userParams() or a DramaApiParams builder, and hands the answer
 * to the given callback through post. Instances are meant to come from get, which registers them
 * with a ViewModel as closeables, so clearing that ViewModel closes the manager.
 */
package unnamed

import androidx.lifecycle.ViewModel
import com.gallalor.feed.bean.AdPrivilegeBean
import com.gallalor.feed.bean.CircleRedEnvelopBean
import com.gallalor.feed.bean.GoldBean
import com.gallalor.feed.bean.IaapWithdrawBean
import com.gallalor.feed.bean.MineListDramaBean
import com.gallalor.feed.bean.SettingBean
import com.gallalor.feed.bean.WithdrawPageBean
import com.gallalor.feed.bean.WithdrawRecordPageBean
import com.garrilix.common.bean.AgreementBean
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.bean.VersionBean
import com.garrilix.common.model.videoshow.ALiAuthModel
import com.garrilix.common.network.ApiClient
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.garrilix.common.network.mvvm.RequestSuccessCallback

/** Backend calls of the user: config, chasing, rewards, withdrawals and account binding. */
class RequestManager : ApiClient() {

    /**
     * Posts only the user parameters from userParams(). The other calls without arguments of their
     * own build their body the same way.
     */
    fun getConfig(callback: ApiCallback<AppConfigBean>) = post("config/app", userParams(), callback)

    fun getAgreement(callback: ApiCallback<AgreementBean>) = post("config/agreement", userParams(), callback)

    /**
     * Unlike the calls without arguments, the body is built from version_code alone through
     * makePostData rather than from userParams().
     */
    fun checkVersion(versionCode: String, callback: ApiCallback<VersionBean>) =
        post("config/version", DramaApiParams.makePostData(mapOf("version_code" to versionCode)), callback)

    /**
     * Only callback::onSuccess is wired into RequestManagerFailKT. Any failure is left to that
     * class's own handling and never reaches this callback.
     */
    fun getSetting(callback: RequestSuccessCallback<SettingBean>) =
        post("config/setting", userParams(), RequestManagerFailKT(success = callback::onSuccess))

    /**
     * The drama id is wrapped by buildDramaParams. The answer is typed Any, so no bean is parsed
     * for the caller.
     */
    fun unlockDrama(dramaId: String, callback: ApiCallback<Any>) = post("drama/unlock", DramaApiParams.buildDramaParams(dramaId), callback)

    /** The chasing billboard: dramas by chasers. */
    fun requestDramaPage(page: String, size: String, callback: ApiCallback<MineListDramaBean>) =
        post("chase/billboard", DramaApiParams.buildPagedParams(page, size), callback)

    /** The user's chasing list. */
    fun requestChasingPage(page: String, size: String, callback: ApiCallback<MineListDramaBean>) =
        post("chase/list", DramaApiParams.buildPagedParams(page, size), callback)

    /** [type] "1" chases, "2" stops chasing. */
    fun setChasingDrama(type: String, dramaId: String, callback: ApiCallback<Any>) =
        post("chase/update", DramaApiParams.buildTypedDramaParams(type, dramaId), callback)

    /** Takes the given dramas off the chasing list. */
    fun setChasingAll(dramaIds: List<String?>, callback: ApiCallback<Any>) =
        post("chase/remove", DramaApiParams.buildDramaIdsParams(dramaIds.filterNotNull()), callback)

    fun requestCircleRedEnvelope(callback: ApiCallback<CircleRedEnvelopBean>) = post("red/config", userParams(), callback)

    /** [isKanAd] "1" after a reward video, "2" without. */
    fun requestCircleRedGold(isKanAd: String, callback: ApiCallback<GoldBean>) =
        post("red/gold", DramaApiParams.buildKanAdParams(isKanAd), callback)

    /** [num] "1" the first ad privilege, "2" the next. */
    fun requestAdPrivilege(num: String, callback: ApiCallback<AdPrivilegeBean>) = post("user/privilege", DramaApiParams.buildNumParams(num), callback)

    /** [payType] "1" WeChat, "2" Alipay. */
    fun requestWithdrawList(payType: String, callback: ApiCallback<WithdrawPageBean>) =
        post("withdraw/list", DramaApiParams.buildPayTypeParams(payType), callback)

    /**
     * All four fields go to buildWithdrawParams unchanged, as text. money names the same withdraw
     * option that requestWithdrawAd counts a video for.
     */
    fun requestWithdraw(type: String, payType: String, money: String, deviceType: String, callback: ApiCallback<IaapWithdrawBean>) =
        post("withdraw/apply", DramaApiParams.buildWithdrawParams(type, payType, money, deviceType), callback)

    /** Counts a reward video watched for the withdraw option of [money]. */
    fun requestWithdrawAd(money: String, callback: ApiCallback<Any>) = post("withdraw/ad", DramaApiParams.buildMoneyParams(money), callback)

    /**
     * Paging here goes through buildPageParams, a different builder from the buildPagedParams of
     * the chasing lists. Keep the two apart when changing paging keys.
     */
    fun requestWithdrawRecord(page: String, size: String, callback: ApiCallback<WithdrawRecordPageBean>) =
        post("withdraw/records", DramaApiParams.buildPageParams(page, size), callback)

    /**
     * The callback takes ALiAuthModel's nested Result type, not the model itself.
     */
    fun getAliPayAuth(callback: ApiCallback<ALiAuthModel.Result>) = post("user/alipay_auth", userParams(), callback)

    /**
     * A null account, name or auth code is sent as an empty string through orEmpty, so the map
     * handed to makePostData always holds all three keys.
     */
    fun bindAliPay(account: String?, name: String?, authCode: String?, callback: ApiCallback<Any>) = post(
        "user/bind_alipay",
        DramaApiParams.makePostData(mapOf("account" to account.orEmpty(), "name" to name.orEmpty(), "auth_code" to authCode.orEmpty())),
        callback
    )

    fun sendVerificationCode(phone: String, callback: ApiCallback<Any>) =
        post("user/send_code", DramaApiParams.makePostData(mapOf("phone" to phone)), callback)

    /**
     * Sends the phone together with the code entered for it, in one body. It pairs with
     * sendVerificationCode, which sends only the phone.
     */
    fun bindPhone(phone: String, code: String, callback: ApiCallback<Any>) =
        post("user/bind_phone", DramaApiParams.makePostData(mapOf("phone" to phone, "code" to code)), callback)

    /**
     * mapValues with orEmpty turns each null profile field into an empty string, so all seven keys
     * reach makePostData. sex is non-null and passes as given.
     */
    fun bindWechat(
        headimgurl: String?, city: String?, sex: String, nickname: String?, openid: String?, province: String?, unionid: String?,
        callback: ApiCallback<Any>
    ) = post("user/bind_wechat", DramaApiParams.makePostData(
        mapOf(
            "headimgurl" to headimgurl, "city" to city, "sex" to sex, "nickname" to nickname,
            "openid" to openid, "province" to province, "unionid" to unionid
        ).mapValues { it.value.orEmpty() }
    ), callback)

    companion object {
        /** A RequestManager whose calls end with [viewModel]. */
        @JvmStatic
        fun get(viewModel: ViewModel) = RequestManager().also { viewModel.addCloseable(it) }
    }
}
