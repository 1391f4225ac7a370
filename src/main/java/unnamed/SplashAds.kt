package unnamed

import android.os.Handler
import android.os.Looper
import android.os.Message

/** A splash screen's side of its ad: the ad is gone (closed, skipped or failed), or took too long. */
interface SplashAdListener {
    fun onAdDismiss()
    fun onAdTimeout()
}

/** A splash ad shown into a screen, with the screen's lifecycle handed on. */
interface SplashAdController {
    fun load()
    fun onPause()
    fun onResume()
    fun onStop()
}

/** Told when a splash ad shows and when it is gone. */
interface DismissCallback {
    fun onAdShown()
    fun onAdDismiss()
}

/** An ad presenter: loads its splash ad and follows its screen's lifecycle. */
abstract class BasePresenter {
    abstract fun loadSplashAd()
    open fun onResume() {}
    open fun onPause() {}
    open fun onDestroy() {}
}

/** A main-thread Handler that hands each message to [callback]. */
class SplashHandler(private val callback: LifecycleCallback) : Handler(Looper.getMainLooper()) {

    interface LifecycleCallback {
        fun handleMsg(msg: Message)
    }

    override fun handleMessage(msg: Message) = callback.handleMsg(msg)
}
