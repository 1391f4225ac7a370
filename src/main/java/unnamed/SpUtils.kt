/*
 * Reads and writes app-wide settings in one private SharedPreferences file named app. It offers
 * both typed names (getInt, putString) and overloaded get/put, so callers using either style share
 * one store. Writes use apply, so they return before the data reaches disk.
 */
package unnamed

import android.content.Context
import me.hgj.jetpackmvvm.base.appContext

/** The app's one SharedPreferences store; SpUtil and SpHelper are this object under other names. */
object SpUtils {
    private val sp get() = appContext.getSharedPreferences("app", Context.MODE_PRIVATE)

    @JvmStatic
    fun getBoolean(key: String, default: Boolean) = sp.getBoolean(key, default)

    @JvmStatic
    fun getInt(key: String, default: Int) = sp.getInt(key, default)

    /**
     * In Kotlin the platform's getString is nullable, so the default is returned again if the call
     * yields null.
     */
    fun getString(key: String, default: String) = sp.getString(key, default) ?: default

    fun get(key: String, default: Boolean) = getBoolean(key, default)

    fun put(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

    fun put(key: String, value: Int) = sp.edit().putInt(key, value).apply()

    fun put(key: String, value: String) = sp.edit().putString(key, value).apply()

    fun putBoolean(key: String, value: Boolean) = put(key, value)

    fun putInt(key: String, value: Int) = put(key, value)

    fun putString(key: String, value: String) = put(key, value)

    fun clear() = sp.edit().clear().apply()
}

typealias SpUtil = SpUtils
typealias SpHelper = SpUtils
