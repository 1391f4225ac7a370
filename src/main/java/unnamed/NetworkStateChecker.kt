/*
 * Reports whether any network carries VPN transport, with the answer cached in this singleton's
 * fields for five minutes. isVpnActive returns the cached value while it is fresh. Otherwise it
 * calls hasVpnNetwork and stores the result through updateCache. hasVpnNetwork queries
 * ConnectivityManager on every call.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

/**
 * VPN网络检测工具类（带缓存机制）
 */
object NetworkStateChecker {

    /**
     * Starting at 0 means the first isVpnActive call is always a cache miss.
     */
    private var lastCheckTime: Long = 0
    private var cachedResult: Boolean = false

    /**
     * 检查是否存在VPN网络（带缓存）
     *
     * 缓存时间内直接返回缓存结果（300秒）
     * 缓存过期后重新检测并更新缓存
     */
    @JvmStatic
    fun isVpnActive(context: Context): Boolean {
        val currentTime = System.currentTimeMillis()
        // 缓存时间 5分钟
        val cacheTimeout = 300 * 1000
        // Example: a check at 1,000,000 ms is reused up to 1,300,000 ms, since the difference
        // equals the timeout; at 1,300,001 ms it checks again.
        return if (currentTime - this.lastCheckTime <= cacheTimeout) {
            this.cachedResult
        } else {
            val hasVpn = hasVpnNetwork(context)
            updateCache(hasVpn)
            this.cachedResult
        }
    }

    /**
     * 更新缓存状态
     */
    private fun updateCache(hasVpn: Boolean) {
        this.lastCheckTime = System.currentTimeMillis()
        this.cachedResult = hasVpn
    }

    /**
     * 检测是否有VPN
     */
    fun hasVpnNetwork(context: Context): Boolean {
        val connectivityManager = context.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
        var isVpn = false
        val allNetworks: Array<Network?> = connectivityManager.allNetworks
        // Networks with null capabilities are skipped, and the loop stops at the first one
        // reporting VPN transport.
        for (network in allNetworks) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
            if (networkCapabilities != null) {
                if (networkCapabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_VPN
                    )
                ) {
                    isVpn = true
                    break
                }
            }
        }
        return isVpn
    }
}
