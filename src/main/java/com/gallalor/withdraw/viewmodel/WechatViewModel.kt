/*
 * Binds a WeChat account in three chained steps: an OAuth code is exchanged for an openid and
 * access token, those fetch the user's profile, and the profile is sent to the app's own server.
 * Both WeChat calls run through OkHttp on background threads and switch to the UI thread through
 * ThreadUtils before starting the next step, so a single call to loginWithCode or
 * requestAccessToken drives the whole chain. Caught failures along the way post false, and only
 * the final server bind posts true, so bindResultLiveData is the one result the screen observes.
 */
package com.gallalor.withdraw.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import unnamed.RequestManager
import unnamed.ThreadUtils
import unnamed.UiTask
import unnamed.WeChatConstants
import java.io.IOException
import java.nio.charset.Charset

/**
 * 微信绑定ViewModel
 */
class WechatViewModel : BaseViewModel(){

    val TAG = WechatViewModel::class.java.simpleName

    private val bindResult = MutableLiveData<Boolean>()
    val bindResultLiveData: MutableLiveData<Boolean>
        get() = bindResult

    /**
     * 绑定微信信息
     */
    private fun bindWechatToApp(bean: WechatBean){
        // Sex code 2 maps to 女, and any other value, including 0 or 1, maps to 男.
        RequestManager.get(this).bindWechat(bean.headimgurl,
            bean.city,"${if(bean.sex != 2) "男" else "女"}",
            bean.nickname,bean.openid,bean.province,
            bean.unionid,
            RequestManagerFailKT({
                //绑定成功
                bindResultLiveData.value = true
            },{
                bindResultLiveData.value = false
            })
        )
    }

    /**
     * 创建客户端
     */
    private fun createHttpClient(): OkHttpClient {
        // Each request builds a fresh client whose interceptor adds the headers from
        // addRequestHeaders to every outgoing request.
        return OkHttpClient.Builder().addInterceptor { chain ->
            addRequestHeaders(chain)
        }.build()
    }

    /**
     * 获取微信用户信息
     */
    private fun fetchUserInfo(openId: String, accessToken: String) {

        val httpClient = createHttpClient()

        val url =
            "${apiUrl}sns/userinfo?lang=zh_CN&access_token=$accessToken&openid=$openId"
        val request: Request = Request.Builder()
            .url(url)
            .get()
            .build()
        val call = httpClient.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // Only network-level errors land here; an HTTP error status still reaches
                // onResponse and is handled by the parse below.
                bindResultLiveData.postValue(false)
            }
            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                //修改UI之前一般都需要切换到主线程
                val responseStr = String(response.body()!!.string().toByteArray(
                    Charset.forName("UTF-8"))
                )
                ThreadUtils.runOnUiThread(object : UiTask() {
                    override fun run() {
                        Log.d(TAG, "responseStr getThirdPartBindInfo =$responseStr")
                        // A JsonSyntaxException, or a null result from Gson (as for an empty
                        // body), posts false and returns without binding.
                        val bean = try {
                            Gson().fromJson(responseStr,WechatBean::class.java)
                        } catch (e: JsonSyntaxException) {
                            null
                        } ?: return bindResultLiveData.postValue(false)
                        bindWechatToApp(bean)
                    }
                })
            }
        })
    }

    /**
     * Called by the interceptor from createHttpClient; the request is rebuilt with extra headers
     * and passed on, so the response is whatever the rest of the chain returns.
     */
    private fun addRequestHeaders(chain: Interceptor.Chain): Response {

        val request = chain.request().newBuilder()
            .addHeader("Content-Type", "application/json;charset=UTF-8")
            .addHeader("Connection", "keep-alive")
            .addHeader("Accept", ":application/json")
            .build()
        return chain.proceed(request)
    }

    /**
     * 获取微信用户 accessToken
     */
    fun requestAccessToken(code: String) {
        val httpClient = createHttpClient()
        //通过code获取 APPID accessToken
        val url = "${apiUrl}sns/oauth2/access_token?appid=${WeChatConstants.APP_ID}&secret=${WeChatConstants.APP_SECRET}&code=$code&grant_type=authorization_code"
        val request: Request = Request.Builder()
            .url(url)
            .get()
            .build()
        val call = httpClient.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                bindResultLiveData.postValue(false)
            }
            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                //修改UI之前一般都需要切换到主线程
                val responseStr = String(response.body()!!.string().toByteArray(
                    Charset.forName("UTF-8"))
                )
                ThreadUtils.runOnUiThread(object : UiTask() {
                    override fun run() {
                        // 响应中含有 access_token，不写入日志
                        Log.d(TAG, "responseStr getWeiXinInfo received")
                        // A reply without openid or access_token makes getString throw
                        // JSONException, so the chain stops with false instead of calling
                        // fetchUserInfo.
                        try {
                            //获取accessToken
                            val jsonObject = JSONObject(responseStr)
                            val openId = jsonObject.getString("openid")
                            val accessToken = jsonObject.getString("access_token")
                            //获取到结果：得到UnionId
                            fetchUserInfo(openId,accessToken)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            bindResultLiveData.postValue(false)
                        }
                    }
                })
            }
        })
    }

    /**
     * 根据code获取accessToken
     */
    fun loginWithCode(code: String){
        // Forwards the code unchanged to requestAccessToken, which starts the whole bind chain.
        requestAccessToken(code)
    }

    /**
     * apiUrl is a getter, so the wechat.url property is read again for every request, and a change
     * applies from the next call.
     */
    companion object {
        /** WeChat's API host: the system property `wechat.url`, by default a stand-in on this machine. */
        val apiUrl: String get() = System.getProperty("wechat.url") ?: "http://127.0.0.1:8788/"
    }
}
