/*
 * A frame layout that counts a number of timed rounds and draws each round as a progress bar
 * filling from 0 to 100, with a "current/total" label. configure or configureWithProgress stores
 * the counts and duration, stops any timer and resets the view, and must come before
 * startCountDown, which reads durationSeconds. Each finished round notifies the listener, moves
 * currentCount up and starts the next round, until currentCount passes totalCount and state
 * becomes 2. A lifecycle observer, registered on attach when the context is a LifecycleOwner,
 * stops the timer on destroy, and detaching stops it too.
 */
package com.gallalor.feed.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.gallalor.feed.R
import com.gallalor.feed.databinding.ItemCircleRedEnvelopeBinding
import com.linecorp.apng.ApngDrawable
import me.hgj.jetpackmvvm.ext.view.invisible
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.CountDownHelper
import unnamed.Logger
import kotlin.math.max

class CircleRedEnvelopeView : FrameLayout {

    private var currentCount: Int = 0
    private var totalCount: Int = 0
    private var durationSeconds: Long = 0
    var hasInitConfig = false
        private set
    // 0 初始化 1 倒计时中 2结束
    var state = 0
    var countDownTimer: CountDownHelper? = null
    var onCircleRedEnvelopeListener: OnCircleRedEnvelopeListener? = null
    /**
     * Overwritten with durationSeconds * 1000 on each startCountDown, so the 20000 default stands
     * only until the first start; onTick divides by it.
     */
    var countDownDuration = 20 * 1000L
    val dataBinding: ItemCircleRedEnvelopeBinding
    /**
     * Only the value 2 shows the red packet animation once all rounds are done; other values leave
     * only the full progress bar.
     */
    var type = 1

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        dataBinding =
            ItemCircleRedEnvelopeBinding.inflate(LayoutInflater.from(context), this, true)
        dataBinding.progressBar.max = 100
        dataBinding.progressBar.progress = 0
    }

    /**
     * currentCount ends one past totalCount after the last round, so the label is capped: current
     * 4 with total 3 shows "3/3".
     */
    private fun refreshProgressText() {
        if (currentCount > totalCount) {
            dataBinding.countTv.text = "$totalCount/$totalCount"
        } else {
            dataBinding.countTv.text = "$currentCount/$totalCount"
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Logger.d("DramaPage_CircleRedEnvelopeView", "onAttachedToWindow() called")
        // Registers only when the context object is itself a LifecycleOwner; otherwise a caller
        // can register through bindLifecycle.
        if (context is LifecycleOwner) {
            addLifecycleObserver((context as LifecycleOwner))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Logger.d("DramaPage_CircleRedEnvelopeView", "onDetachedFromWindow() called")
        // Stopping before hiding keeps a pending onFinish from starting another round on a
        // detached view.
        stopCountDown()

        hideRedPacketAnimation()
        if (context is LifecycleOwner) {
            removeLifecycleObserver((context as LifecycleOwner))
        }
    }

    fun pauseCountDown() {
        countDownTimer?.pause()
    }

    /**
     * If all rounds are already done, this jumps to the finished state without a timer; otherwise
     * it stops the old timer so two never run at once.
     */
    fun startCountDown() {

        if (currentCount > totalCount) {
            if (type == 2) {
                showRedPacketAnimation()
            }
            dataBinding.progressBar.progress = 100
            state = 2
        } else {
            hideRedPacketAnimation()
            countDownTimer?.stop()
            countDownDuration = durationSeconds * 1000
            countDownTimer = object : CountDownHelper(countDownDuration, 100) {
                override fun onFinish() {
                    // The listener gets the count of the round that just ended, before the
                    // increment.
                    onCircleRedEnvelopeListener?.onProgress(this@CircleRedEnvelopeView, currentCount)
                    currentCount++
                    dataBinding.progressBar.progress = 100
                    if (currentCount > totalCount) {
                        state = 2
                        onCircleRedEnvelopeListener?.onFinished(this@CircleRedEnvelopeView)
                        if (type == 2) {
                            showRedPacketAnimation()
                        }
                    } else {
                        refreshProgressText()
                        // Restarts itself for the next round. With current 1 and total 3, rounds
                        // 1, 2 and 3 run; after the third, currentCount is 4, passes 3, and
                        // onFinished fires.
                        startCountDown()
                    }
                }

                override fun onTick(millisUntilFinished: Long) {
                    // Float math avoids integer truncation: with 20000 ms in total and 5000 ms
                    // left, 100 * (1 - 0.25) gives 75.
                    val progress = 100 * (1 - (millisUntilFinished * 1.0f) / countDownDuration)
                    dataBinding.progressBar.progress = progress.toInt()
                    Logger.d(
                        "DramaPage_CircleRedEnvelopeView",
                        "progress = $millisUntilFinished"
                    )
                }
            }.apply {
                start()
            }
            state = 1
        }
    }

    fun addLifecycleObserver(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    }

    fun bindLifecycle(lifecycleOwner: LifecycleOwner) = addLifecycleObserver(lifecycleOwner)


    fun configure(
        current: Int,
        total: Int,
        realTimeSeconds: Long
    ) {
        configureWithProgress(current, total, realTimeSeconds, 0)
    }

    fun showRedPacketAnimation() {
        val resources = context.resources
        val apngDrawable = ApngDrawable.decode(
            resources,
            R.raw.redpacket_animation
        )
        dataBinding.activeRedPacketIv.setImageDrawable(apngDrawable)
        // The drawable is started from a posted runnable, so it begins after the image view has
        // taken it.
        dataBinding.activeRedPacketIv.post {
            apngDrawable.start()
            apngDrawable.loopCount = 0
        }
        // Shows the animation and tip over the hidden regular content; hideRedPacketAnimation
        // swaps them back.
        dataBinding.activeRedPacketIv.visible()
        dataBinding.tipTvIv.visible()
        dataBinding.redpacketContentLay.invisible()
    }

    fun hideRedPacketAnimation() {
        val drawable = dataBinding.activeRedPacketIv.drawable
        // The image may hold no APNG yet, so it is stopped only when one is present.
        if (drawable is ApngDrawable) {
            drawable.stop()
        }
        dataBinding.activeRedPacketIv.invisible()
        dataBinding.tipTvIv.invisible()
        dataBinding.redpacketContentLay.visible()
    }

    fun removeLifecycleObserver(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
    }

    fun resumeCountDown() {
        countDownTimer?.resume()
    }


    @SuppressLint("SetTextI18n")
    fun configureWithProgress(
        current: Int,
        total: Int,
        realTimeSeconds: Long, progress: Int
    ) {
        // Negative counts are clamped to 0.
        currentCount = max(current, 0)
        totalCount = max(total, 0)
        durationSeconds = realTimeSeconds
        dataBinding.progressBar.progress = progress
        // Reconfiguring cancels the running round and sets state back to 0 before the label is
        // redrawn.
        stopCountDown()

        hideRedPacketAnimation()
        refreshProgressText()
        hasInitConfig = true
    }


    /**
     * Sets state to 0 even after a finished run; the stopped timer object is kept until the next
     * start replaces it.
     */
    fun stopCountDown() {
        state = 0
        countDownTimer?.stop()
    }

    /**
     * Only onDestroy changes anything, by stopping the timer; the other callbacks just log or call
     * the defaults.
     */
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            super.onCreate(owner)
        }


        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
        }

        override fun onResume(owner: LifecycleOwner) {
            super.onStart(owner)
            Log.d(
                "DramaPage_CircleRedEnvelopeView",
                "onStart() called with: owner = $owner"
            )
        }

        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
            Log.d(
                "DramaPage_CircleRedEnvelopeView",
                "onPause() called with: owner = $owner"
            )
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
        }


        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            Log.d(
                "DramaPage_CircleRedEnvelopeView",
                "onDestroy() called with: owner = $owner"
            )
            stopCountDown()
        }
    }

    /**
     * Both methods have empty bodies, so an implementer overrides only the one it needs.
     */
    interface OnCircleRedEnvelopeListener {
        fun onProgress(view: CircleRedEnvelopeView, progress: Int) {

        }

        fun onFinished(view: CircleRedEnvelopeView) {

        }
    }
}
