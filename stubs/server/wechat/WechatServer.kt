/*
 * Stand-in for WeChat's OAuth server (not linked into the app): sns/oauth2/access_token and
 * sns/userinfo on the loopback address, for the app registered with [appId] and [secret]. A code
 * is what WeChat's app hands the app once its user agrees: [issueCode] makes one for a user; each
 * code is good once, and each access token only for its own user. Answers are gzip-compressed when
 * the client accepts gzip.
 */
package wechat

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import unnamed.WeChatConstants
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.GZIPOutputStream

class WechatServer private constructor(private val appId: String, private val secret: String, private val http: HttpServer) {

    class User(val nickname: String, val sex: Int, val province: String, val city: String) {
        val openid = "o" + UUID.randomUUID().toString().replace("-", "").take(27)
        val unionid = "u" + UUID.randomUUID().toString().replace("-", "").take(27)
        val headimgurl = "https://wx.qlogo.example/$openid/132"
    }

    /** Stand-in setting: a raw body answered to sns/userinfo in place of the user's (null: the user's). */
    @Volatile var userInfoAnswer: String? = null

    private val users = ConcurrentHashMap<String, User>()
    private val codes = ConcurrentHashMap<String, User>()
    private val tokens = ConcurrentHashMap<String, User>()

    /** The URL the app's `wechat.url` setting takes to reach this server. */
    val baseUrl: String get() = "http://${http.address.hostString}:${http.address.port}/"

    fun stop() = http.stop(0)

    /** The WeChat user called [nickname] (made on first use). */
    fun user(nickname: String): User = users.getOrPut(nickname) { User(nickname, 1, "广东", "深圳") }

    /** A sign-in code for [nickname], as WeChat's app gives it after the user agrees. */
    fun issueCode(nickname: String): String = UUID.randomUUID().toString().also { codes[it] = user(nickname) }

    private fun answer(path: String, q: Map<String, String>): Map<String, Any> = when (path) {
        "sns/oauth2/access_token" -> when {
            q["appid"] != appId -> error(40013, "invalid appid")
            q["secret"] != secret -> error(40125, "invalid appsecret")
            q["grant_type"] != "authorization_code" -> error(40002, "invalid grant_type")
            else -> codes.remove(q["code"].orEmpty())?.let { user ->
                val token = UUID.randomUUID().toString()
                tokens[token] = user
                mapOf(
                    "access_token" to token, "expires_in" to 7200, "refresh_token" to UUID.randomUUID().toString(),
                    "openid" to user.openid, "scope" to "snsapi_userinfo", "unionid" to user.unionid
                )
            } ?: error(40029, "invalid code")
        }
        "sns/userinfo" -> tokens[q["access_token"].orEmpty()]?.takeIf { it.openid == q["openid"] }?.let {
            mapOf(
                "openid" to it.openid, "nickname" to it.nickname, "sex" to it.sex, "province" to it.province, "city" to it.city,
                "country" to "中国", "headimgurl" to it.headimgurl, "privilege" to listOf<String>(), "unionid" to it.unionid
            )
        } ?: error(40001, "invalid credential, access_token is invalid or not latest")
        else -> error(40066, "invalid url")
    }

    private fun error(code: Int, msg: String) = mapOf("errcode" to code, "errmsg" to msg)

    private fun handle(exchange: HttpExchange) {
        val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { "=" in it }.associate {
            val (key, value) = it.split("=", limit = 2)
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }
        val path = exchange.requestURI.path.removePrefix("/")
        val json = (if (path == "sns/userinfo") userInfoAnswer else null) ?: Gson().toJson(answer(path, query))
        // Like a web server, it compresses its answer when the client says it accepts gzip.
        val gzip = exchange.requestHeaders.getFirst("Accept-Encoding").orEmpty().contains("gzip")
        val body = if (!gzip) json.toByteArray() else ByteArrayOutputStream().also { out -> GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()
        if (gzip) exchange.responseHeaders.add("Content-Encoding", "gzip")
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    companion object {
        /** Starts a server on [port] (0: any free port) for the app registered as [appId]/[secret]. */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0, appId: String = WeChatConstants.APP_ID, secret: String = WeChatConstants.APP_SECRET): WechatServer {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            return WechatServer(appId, secret, http).also { server ->
                http.createContext("/") { server.handle(it) }
                http.start()
            }
        }

        /** Runs the server for the start command on the app's default port 8788, or the one given. */
        @JvmStatic
        fun main(args: Array<String>) {
            println("wechat at " + start(args.firstOrNull()?.toInt() ?: 8788).baseUrl)
        }
    }
}
