package unnamed

import android.os.Handler
import android.os.Looper
import android.os.Message

/** A task for the main thread; UiTask is the same class. */
abstract class TaskRunnable : Runnable

typealias UiTask = TaskRunnable

object ThreadUtils {
    private val main = Handler(Looper.getMainLooper())

    /** Runs [task] on the main thread after [delayMillis]. */
    @JvmStatic
    fun postDelayed(task: Runnable, delayMillis: Long) {
        main.postDelayed(task, delayMillis)
    }

    /** Runs [task] on the main thread: at once when called there. */
    fun runOnUiThread(task: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) task.run() else main.post(task)
    }

    /** Drops every task still waiting. */
    fun cancelAll() = main.removeCallbacksAndMessages(null)
}

/** A main-thread Handler that hands each message to [callback]. */
class MessageHandler(private val callback: HandlerCallback) : Handler(Looper.getMainLooper()) {

    interface HandlerCallback {
        fun handleMsg(msg: Message)
    }

    override fun handleMessage(msg: Message) = callback.handleMsg(msg)
}
