package unnamed

import android.content.Context
import com.garrilix.common.app.AppEnvironment

/** The signed-in user: the uid the backend handed out, kept on the phone. */
object UserManager {
    private val prefs get() = AppEnvironment.instance.getSharedPreferences("user", Context.MODE_PRIVATE)

    @JvmStatic
    fun getInstance() = this

    fun readUid(): String = prefs.getString("uid", "").orEmpty()

    fun getUserId() = readUid()

    fun saveUid(uid: String) = prefs.edit().putString("uid", uid).apply()

    fun clear() = prefs.edit().clear().apply()
}
