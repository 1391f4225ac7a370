package com.garrilix.common.network

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.garrilix.common.bean.ShutdownAdBean
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import unnamed.DramaApiParams
import java.io.Closeable
import java.io.IOException
import java.lang.reflect.Type
import java.util.Objects

/**
 * The one HTTP core of the app's backend calls. Each call POSTs a form to a path under [baseUrl];
 * the backend answers `{"code": 0, "msg": "...", "result": ...}`, code 0 meaning success. The
 * result, parsed with Gson, or the error reaches the callback on the main thread.
 */
open class ApiClient : Closeable {

    interface ApiCallback<T> {
        fun onSuccess(bean: T?, code: Int, msg: String?)
        fun onError(isServerError: Boolean, code: Int, msg: String?)
    }

    private val calls = mutableListOf<Call>()

    fun <T> post(path: String, params: Map<String, String>, type: Type, callback: ApiCallback<T>) {
        val form = FormBody.Builder().apply { params.forEach { (k, v) -> add(k, v) } }.build()
        val call = client.newCall(Request.Builder().url(baseUrl + path).post(form).build())
        synchronized(calls) { calls += call }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = deliver(call) { callback.onError(false, -1, e.message) }

            override fun onResponse(call: Call, response: Response) {
                val answer = runCatching { gson.fromJson(response.body()!!.string(), JsonObject::class.java) }.getOrNull()
                val code = answer?.get("code")?.asInt ?: response.code()
                val msg = answer?.get("msg")?.asString ?: response.message()
                val bean = runCatching { gson.fromJson<T>(answer?.get("result"), type) }
                deliver(call) {
                    if (code != 0) callback.onError(true, code, msg)
                    else bean.fold({ callback.onSuccess(it, code, msg) }, { callback.onError(false, -2, it.message) })
                }
            }
        })
    }

    private fun deliver(call: Call, action: () -> Unit) {
        synchronized(calls) { calls -= call }
        if (!call.isCanceled) main.post(action)
    }

    /** [post] with the result type taken from the callback's type argument. */
    inline fun <reified T> post(path: String, params: Map<String, String>, callback: ApiCallback<T>) =
        post(path, params, object : TypeToken<T>() {}.type, callback)

    /** The form of a call that sends only the user. */
    fun userParams() = DramaApiParams.makePostData(mapOf())

    fun getShutdownAd(type: String, channel: String, callback: ApiCallback<ShutdownAdBean>) =
        post("config/shutdown_ad", DramaApiParams.makePostData(mapOf("type" to type, "channel" to channel)), callback)

    fun verifyCaptcha(captchaId: String, captchaType: String, captchaNum: String, status: String, callback: ApiCallback<Objects>) =
        post("captcha/verify", DramaApiParams.makePostData(mapOf("captcha_id" to captchaId, "type" to captchaType, "num" to captchaNum, "status" to status)), callback)

    /** Cancels this client's calls still running; their callbacks are not called. */
    fun cancel() = synchronized(calls) { calls.forEach { it.cancel() } }

    override fun close() = cancel()

    companion object {
        /** The backend's base URL: the system property `backend.url`, read at each call. */
        val baseUrl: String get() = System.getProperty("backend.url") ?: "http://127.0.0.1:8787/"
        private val client = OkHttpClient()
        private val gson = Gson()
        private val main = Handler(Looper.getMainLooper())
    }
}
