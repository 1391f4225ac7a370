package unnamed

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * A countdown of [millisInFuture] that calls [onTick] every [intervalMs] and [onFinish] at the end,
 * on the main thread. [pause] halts it keeping the time left and [resume] goes on from there;
 * [stop] ends it for good.
 */
abstract class CountDownHelper(private val millisInFuture: Long, private val intervalMs: Long) {
    private val handler = Handler(Looper.getMainLooper())
    private var left = millisInFuture
    private var endAt = 0L
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            left = endAt - SystemClock.elapsedRealtime()
            if (left <= 0) {
                running = false
                left = 0
                onFinish()
            } else {
                onTick(left)
                handler.postDelayed(this, minOf(intervalMs, left))
            }
        }
    }

    abstract fun onTick(millisUntilFinished: Long)

    abstract fun onFinish()

    /** Starts from the full time. */
    fun start() {
        stop()
        left = millisInFuture
        resume()
    }

    /** Goes on from the time left, unless running or at its end. */
    fun resume() {
        if (running || left <= 0) return
        running = true
        endAt = SystemClock.elapsedRealtime() + left
        handler.post(tick)
    }

    /** Halts, keeping the time left. */
    fun pause() {
        if (!running) return
        running = false
        handler.removeCallbacks(tick)
        left = endAt - SystemClock.elapsedRealtime()
    }

    /** Ends it without [onFinish]. */
    fun stop() {
        running = false
        handler.removeCallbacks(tick)
        left = 0
    }
}
