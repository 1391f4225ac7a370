/* Stand-in for the app's backend: its state in memory and the answer to each call. */
package backend

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

class User(
    var uid: String = "", var uname: String = "", var pic: String = "", var gold: Int = 0, var money: BigDecimal = BigDecimal.ZERO,
    var is_member: Int = 0, var expiration_time: String = "", var bind_wx: Boolean = false, var bind_zfb: Boolean = false,
    var phone: String = "", var waiterUrl: String = "", var waiterUrl_show: Int = 0,
    var wechat_openid: String = "", var alipay_account: String = "", var privilege_until: Long = 0
)

class Drama(
    var drama_id: String = "", var drama_name: String = "", var meiti: Int = 1, var totalOfEpisodes: Int = 0, var introduce: String = "",
    var coverImgUrl: String = "", var compilationsId: String = "", var classifyId: Int = 0, var classify_name: String = "",
    var rebo_hot: Long = 0, var zhuiju_hot: Long = 0, var create_time: String = "", var free: Int = 0
) {
    /** Own-source dramas (meiti 11) play from the backend's media; drama-SDK ones from the SDK. */
    fun episodeUrl(n: Int) = if (compilationsId.isEmpty()) "" else "media/$compilationsId/$n.mp4"
}

class Watch(var drama_id: String = "", var which_episode: Int = 0, var days_ago: Long = 0, var time: Long = 0)

class Task(
    var rule_id: Int = 0, var icon: String = "", var name: String = "", var describe: String = "", var money_describe: String = "",
    var target: Int = 0, var type: Int = 1, var gold: Int = 0, var money: String = "", var claimed: Boolean = false
)

class Option(
    var type: String = "", var money: String = "", var withdrawNum: Int = 0, var need_video: Int = 0, var complete_video: Int = 0,
    var is_big: Boolean = false, var is_nuser: Int = 0, var desc_text: String = "", var is_flow: Int = 1
)

class Record(var type: String = "", var create_time: String = "", var money: Int = 0)

class Step(var label: String = "", var seconds: Long = 0)

/** A refused call: its answer code and message. */
class Refused(val code: Int, message: String) : Exception(message)

class BackendState(
    val user: User = User(), val gold_rate: Int = 10000, val config: JsonObject = JsonObject(), val agreement: JsonObject = JsonObject(),
    val version: JsonObject = JsonObject(), var shutdown_ad_show: Int = 0, val rta_target: Boolean = false, val captcha: JsonObject = JsonObject(),
    val categories: List<JsonObject> = listOf(), val dramas: List<Drama> = listOf(), val ad_unlock_num: Int = 3,
    val chasing: MutableList<String> = mutableListOf(), val history: MutableList<Watch> = mutableListOf(), val popular_count: Int = 6,
    val vip_offers: List<JsonObject> = listOf(), val privilege_steps: List<Step> = listOf(), val red_envelope: JsonObject = JsonObject(),
    val tasks: List<Task> = listOf(), val withdraw: Map<String, List<Option>> = mapOf(), val withdraw_rule_url: String = "",
    val income_statement_url: String = "", val records: MutableList<Record> = mutableListOf(), val flags: JsonObject = JsonObject(),
    val settings: JsonObject = JsonObject()
) {
    /** Episodes unlocked by ads, per drama. */
    val unlocked = mutableMapOf<String, MutableSet<Int>>()
    /** Episodes watched long enough ("drama:episode"), counted by the watching tasks. */
    val watched = mutableSetOf<String>()
    var adVideos = 0
    /** The last verification code sent to each phone. */
    val sentCodes = mutableMapOf<String, String>()
    /** Cash paid out so far. */
    var cumulativeMoney: BigDecimal = BigDecimal.ZERO
    /** When set, the config call is refused with this account action as its message (the app knows exit, YDFailExit, reLoad). */
    var account_action: String? = null

    /** The JSON answer to a call at [path] with [p], its relative links resolved against [host]. */
    fun answer(path: String, p: Map<String, String>, host: String): String {
        val answer = try {
            mapOf("code" to 0, "msg" to "ok", "result" to result(path, p))
        } catch (e: Exception) {
            mapOf("code" to ((e as? Refused)?.code ?: 500), "msg" to e.message)
        }
        return gson.toJson(resolve(gson.toJsonTree(answer), host))
    }

    private fun result(path: String, p: Map<String, String>): Any? = when (path) {
        "config/app" -> account_action?.let { throw Refused(1, it) } ?: config.deepCopy().apply { addProperty("uid", user.uid) }
        "config/agreement" -> agreement
        "config/version" -> version.deepCopy().apply {
            addProperty("is_update", if (get("version").asInt > (p["version_code"]?.toIntOrNull() ?: 0)) 1 else 0)
        }
        "config/setting" -> settings
        "config/shutdown_ad" -> mapOf("is_show" to shutdown_ad_show)
        "config/rta" -> mapOf("is_rta_target" to rta_target)
        "captcha/verify" -> if (p["captcha_id"] == captcha["captcha_id"].asString) null else throw Refused(1, "验证失败")
        "ad/report" -> null
        "user/center" -> merge(mapOf(
            "uid" to user.uid, "uname" to user.uname, "pic" to user.pic, "gold" to user.gold, "is_member" to user.is_member,
            "expiration_time" to user.expiration_time, "waiterUrl" to user.waiterUrl, "waiterUrl_show" to user.waiterUrl_show
        ), "mine")
        "user/waiter/del" -> null.also { user.waiterUrl_show = 0 }
        "user/privilege" -> privilege(p.int("num") - 1)
        "user/alipay_auth" -> mapOf("auth_str" to "apiname=auth&uid=${user.uid}&target_id=${System.nanoTime()}")
        "user/bind_alipay" -> if (p["auth_code"].isNullOrEmpty()) throw Refused(1, "支付宝授权失败") else null.also {
            user.bind_zfb = true
            user.alipay_account = p["account"].orEmpty()
        }
        "user/bind_wechat" -> if (p["openid"].isNullOrEmpty()) throw Refused(1, "微信授权失败") else null.also {
            user.bind_wx = true
            user.wechat_openid = p.getValue("openid")
        }
        "user/send_code" -> if (!p["phone"].orEmpty().matches(Regex("1\\d{10}"))) throw Refused(1, "手机号格式不正确") else null.also {
            sentCodes[p.getValue("phone")] = (100000 + (System.nanoTime() % 900000)).toString()
        }
        "user/bind_phone" -> if (sentCodes[p["phone"]] == null || sentCodes[p["phone"]] != p["code"]) throw Refused(1, "验证码错误") else null.also {
            user.phone = p.getValue("phone")
        }
        "drama/pager" -> merge(mapOf(
            "is_member" to user.is_member, "waiterUrl" to user.waiterUrl, "waiterUrl_show" to user.waiterUrl_show,
            "ad_privilege_time" to privilegeLeft(), "list" to pieces(dramas.page(p), p.int("page"))
        ), "pager")
        "drama/hot" -> mapOf("list" to dramas.sortedByDescending { it.rebo_hot }.page(p).map(::bean))
        "drama/find" -> mapOf("data_list" to dramas.page(p).map(::bean))
        "drama/classify" -> mapOf("list" to dramas.filter { p["classifyId"] == "-1" || it.classifyId.toString() == p["classifyId"] }.page(p).map(::bean))
        "drama/fenlei" -> mapOf("fenlei_list" to categories)
        "drama/search" -> mapOf("list" to dramas.filter { p["search"].orEmpty().isNotBlank() && p.getValue("search") in it.drama_name + it.classify_name }.page(p).map(::bean))
        "drama/popular" -> mapOf("list" to dramas.sortedByDescending { it.rebo_hot }.take(popular_count).map(::bean))
        "drama/config" -> dramaConfig(drama(p["drama_id"]))
        "drama/unlock" -> unlock(drama(p["drama_id"]))
        "drama/episodes" -> dramas.find { it.compilationsId == p["drama_id"] }?.let { d ->
            mapOf("list" to (1..d.totalOfEpisodes).map {
                mapOf("drama_id" to d.drama_id, "which_episode" to it, "title" to "${d.drama_name} 第${it}集", "coverImgUrl" to d.coverImgUrl, "originalVideoUrl" to d.episodeUrl(it))
            })
        } ?: throw Refused(1, "短剧不存在")
        "drama/report" -> null.also { report(drama(p["drama_id"]), p.int("which_episode"), p["type"]) }
        "drama/history" -> mapOf("list" to historyOf(p.int("timeType")).page(p).map { bean(drama(it.drama_id)) + ("which_episode" to it.which_episode) })
        "chase/update" -> null.also { chase(drama(p["drama_id"]), p["type"] == "1") }
        "chase/remove" -> null.also { p["drama_id"].orEmpty().split(",").filter { it in chasing }.forEach { chase(drama(it), false) } }
        "chase/list" -> mapOf("list" to chasing.map(::drama).page(p).map(::bean))
        "chase/billboard" -> mapOf("list" to dramas.sortedByDescending { it.zhuiju_hot }.page(p).map(::bean))
        "task/list" -> merge(mapOf("gold" to user.gold, "money" to money(user.money), "bind_wx" to user.bind_wx, "bind_zfb" to user.bind_zfb, "list" to tasks.map(::taskBean)), "make_money")
        "task/reward" -> claim(tasks.find { it.rule_id == p.int("rule_id") } ?: throw Refused(1, "任务不存在"), p["pay_type"].orEmpty())
        "task/ad_video" -> null.also { adVideos++ }
        "red/config" -> red_envelope
        "red/gold" -> red_envelope[if (p["is_kan_ad"] == "1") "kan_ad_red" else "no_kan_ad_red"].asInt.let {
            user.gold += it
            mapOf("gold" to "$it")
        }
        "withdraw/list" -> mapOf(
            "uid" to user.uid, "uname" to user.uname, "pic" to user.pic, "gold" to user.gold,
            "gold_money" to money(BigDecimal(user.gold).divide(BigDecimal(gold_rate), 2, RoundingMode.DOWN)), "bind_wx" to user.bind_wx, "bind_zfb" to user.bind_zfb,
            "money" to money(user.money), "isOldUser" to records.isNotEmpty(), "txguize_url" to withdraw_rule_url,
            "withdraw_list" to options(p["pay_type"]).map { gson.toJsonTree(it).asJsonObject.apply { addVerify(this) } }
        )
        "withdraw/apply" -> withdraw(p)
        "withdraw/ad" -> withdraw.values.flatten().filter { it.money == p["money"] }.ifEmpty { throw Refused(1, "提现档位不存在") }
            .forEach { it.complete_video = minOf(it.need_video, it.complete_video + 1) }.let { null }
        "withdraw/records" -> mapOf(
            "gold" to "${user.gold}", "money" to money(user.money), "cumulative_money" to money(cumulativeMoney),
            "incomeStatement_url" to income_statement_url, "list" to records.page(p)
        )
        else -> throw Refused(404, "no such call: $path")
    }

    fun drama(id: String?) = dramas.find { it.drama_id == id } ?: throw Refused(1, "短剧不存在")

    /** A drama as the app's DramaBean. */
    private fun bean(d: Drama): Map<String, Any> = mapOf(
        "drama_id" to d.drama_id, "drama_name" to d.drama_name, "meiti" to d.meiti, "totalOfEpisodes" to d.totalOfEpisodes,
        "introduce" to d.introduce, "coverImgUrl" to d.coverImgUrl, "originalVideoUrl" to d.episodeUrl(1), "compilationsId" to d.compilationsId,
        "zhuiju" to if (d.drama_id in chasing) 1 else 0, "classify_name" to d.classify_name, "classifyId" to d.classifyId,
        "rebo_hot" to d.rebo_hot, "zhuiju_hot" to d.zhuiju_hot, "create_time" to d.create_time
    )

    /** A recommend page: a big card, an ad row, the VIP offers (first page, non-members) and a grid. */
    private fun pieces(page: List<Drama>, number: Int): Map<String, Any> = if (page.isEmpty()) mapOf() else listOfNotNull(
        "piece_1" to bean(page.first()),
        "piece_2" to config["adXxlSwitch"].asInt,
        if (number == 1 && user.is_member == 0) "piece_3" to vip_offers else null,
        "piece_4" to page.drop(1).map(::bean)
    ).toMap()

    private fun privilegeLeft() = maxOf(0L, (user.privilege_until - System.currentTimeMillis()) / 1000)

    private fun privilege(step: Int): Map<String, String> {
        val granted = privilege_steps.getOrNull(step) ?: throw Refused(1, "没有更多特权")
        user.privilege_until = maxOf(System.currentTimeMillis(), user.privilege_until) + granted.seconds * 1000
        return mapOf("current" to granted.label, "next" to privilege_steps.getOrNull(step + 1)?.label.orEmpty())
    }

    private fun freeOf(d: Drama) = (1..d.free).toSet() + unlocked[d.drama_id].orEmpty()

    private fun dramaConfig(d: Drama) = merge(mapOf(
        "duanju_mianfei_num" to d.free, "drama_num" to d.totalOfEpisodes, "ad_unlock_num" to ad_unlock_num, "ji_shu" to freeOf(d).sorted(),
        "is_member" to user.is_member, "ad_privilege_time" to privilegeLeft(), "total_drama_num" to d.totalOfEpisodes, "drama_id" to d.drama_id
    ), "drama")

    /** Unlocks the next [ad_unlock_num] episodes after the last free one. */
    private fun unlock(d: Drama): Map<String, Any> {
        val last = freeOf(d).maxOrNull() ?: 0
        if (last >= d.totalOfEpisodes) throw Refused(1, "已全部解锁")
        val added = (last + 1..minOf(d.totalOfEpisodes, last + ad_unlock_num)).toList()
        unlocked.getOrPut(d.drama_id) { mutableSetOf() } += added
        return mapOf("unlocked" to added)
    }

    private fun report(d: Drama, episode: Int, type: String?) {
        history.removeAll { it.drama_id == d.drama_id }
        history.add(0, Watch(d.drama_id, episode, 0, System.currentTimeMillis()))
        if (type == "1") watched += "${d.drama_id}:$episode"
    }

    /** [type] 1 today, 2 yesterday, 3 earlier. */
    private fun historyOf(type: Int): List<Watch> {
        val today = LocalDate.now()
        return history.sortedByDescending { it.time }.filter {
            val day = Date(it.time).toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
            when (type) { 1 -> day == today; 2 -> day == today.minusDays(1); else -> day < today.minusDays(1) }
        }
    }

    private fun chase(d: Drama, on: Boolean) {
        if (on == d.drama_id in chasing) return
        if (on) chasing.add(0, d.drama_id) else chasing.remove(d.drama_id)
        d.zhuiju_hot += if (on) 1 else -1
    }

    /** Rule 1 counts reward videos; the others count episodes watched. */
    private fun progress(t: Task) = minOf(t.target, if (t.rule_id == 1) adVideos else watched.size)

    private fun status(t: Task) = when { t.claimed -> 2; progress(t) >= t.target -> 1; else -> 0 }

    private fun taskBean(t: Task) = gson.toJsonTree(t).asJsonObject.apply {
        remove("claimed")
        addProperty("complete", progress(t))
        addProperty("status", status(t))
        addProperty("button", listOf("去完成", "领取", "已领取")[status(t)])
        if (t.type != 2) add("tixianxingwei", JsonObject().also { addVerify(it); it.addProperty("is_verify_phone", if (user.phone.isEmpty()) 1 else 0) })
    }

    /** Type 2 tasks pay gold; the others pay their cash to the WeChat ("1") or Alipay ("2") account. */
    private fun claim(t: Task, payType: String): Map<String, Any> {
        if (status(t) != 1) throw Refused(1, "任务未完成")
        if (t.type == 2) {
            user.gold += t.gold
            t.claimed = true
            return mapOf("gold" to "${t.gold}", "money" to "", "payType" to 0)
        }
        checkBound(payType)
        t.claimed = true
        records.add(0, Record("任务奖励", now(), BigDecimal(t.money).toInt()))
        return mapOf("gold" to "", "money" to t.money, "payType" to if (payType == "2") 1 else 2)
    }

    private fun options(payType: String?) = withdraw[payType] ?: throw Refused(1, "不支持的提现方式")

    private fun addVerify(o: JsonObject) {
        o.addProperty("is_verify_phone", user.phone.isEmpty())
        captcha.entrySet().forEach { (k, v) -> o.add(k, v) }
    }

    private fun checkBound(payType: String) {
        if (!(if (payType == "2") user.bind_zfb else user.bind_wx)) throw Refused(1, if (payType == "2") "未绑定支付宝" else "未绑定微信")
    }

    private fun withdraw(p: Map<String, String>): Map<String, Any?> {
        val payType = p["pay_type"].orEmpty()
        val o = options(payType).find { it.type == p["type"] && it.money == p["money"] } ?: throw Refused(1, "提现档位不存在")
        val amount = BigDecimal(o.money)
        checkBound(payType)
        if (user.money < amount) throw Refused(2, "余额不足")
        if (!o.is_big && o.withdrawNum <= 0) throw Refused(3, "今日提现次数已用完，请明日再来")
        if (!o.is_big && o.complete_video < o.need_video) throw Refused(4, "请先完成视频任务")
        user.money -= amount
        o.withdrawNum = maxOf(0, o.withdrawNum - 1)
        o.complete_video = 0
        cumulativeMoney += amount
        records.add(0, Record(if (payType == "2") "支付宝提现" else "微信提现", now(), -amount.toInt()))
        return mapOf(
            "contact_tips" to 0, "detx_can_close" to true, "is_big" to o.is_big, "money" to o.money, "payType" to if (payType == "2") 1 else 2,
            "risk" to 0, "type" to o.type, "waiter_url" to user.waiterUrl
        )
    }

    private fun merge(answer: Map<String, Any?>, flagsOf: String) = gson.toJsonTree(answer).asJsonObject.apply {
        flags[flagsOf]?.asJsonObject?.entrySet()?.forEach { (k, v) -> add(k, v) }
    }

    private fun money(value: BigDecimal) = value.setScale(2, RoundingMode.DOWN).toPlainString()

    private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date())

    private fun <T> List<T>.page(p: Map<String, String>): List<T> {
        val size = (p["pagesize"] ?: p["limit"])?.toIntOrNull() ?: 10
        return drop((p.int("page").coerceAtLeast(1) - 1) * size).take(size)
    }

    private fun Map<String, String>.int(key: String) = get(key)?.toIntOrNull() ?: 0

    /** Relative links of the data ("media/...", "page/...") made absolute on [host]. */
    private fun resolve(e: JsonElement, host: String): JsonElement = when {
        e.isJsonObject -> JsonObject().also { o -> e.asJsonObject.entrySet().forEach { (k, v) -> o.add(k, resolve(v, host)) } }
        e.isJsonArray -> e.deepCopy().asJsonArray.also { a -> (0 until a.size()).forEach { a.set(it, resolve(a[it], host)) } }
        e.isJsonPrimitive && e.asJsonPrimitive.isString && Regex("(media|page)/.*").matches(e.asString) -> JsonPrimitive(host + e.asString)
        else -> e
    }

    companion object {
        private val gson = Gson()

        fun load(data: String): BackendState = gson.fromJson(data, BackendState::class.java).apply {
            history.forEach { it.time = System.currentTimeMillis() - it.days_ago * 86_400_000L }
            cumulativeMoney = records.sumOf { BigDecimal(maxOf(0, -it.money)) }
        }
    }
}
