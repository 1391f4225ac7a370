/*
 * Shows how much time a VIP offer has left, refreshing once per second, and runs a callback when
 * it reaches zero. setData stores the bean and callback, then starts a coroutine loop held in
 * countdownJob. Attaching or becoming visible restarts the loop, and detaching or hiding cancels
 * it. Time left is the bean's countdown in seconds minus the seconds elapsed since createTime, in
 * milliseconds.
 */
package com.gallalor.feed.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.gallalor.feed.bean.VipBean
import com.gallalor.feed.databinding.ItemAdVipCountdownLayoutBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.ext.view.gone
import unnamed.TimeFormatter

class AdVipCountdownView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private var vipBean: VipBean? = null
    private var countdownCallback: (() -> Unit)? = null
    private var countdownJob: Job? = null
    var mDatabind: ItemAdVipCountdownLayoutBinding? = null
        private set

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        mDatabind = ItemAdVipCountdownLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        // Swallow clicks on the card itself
        mDatabind?.root?.setOnClickListener { }
        // Hiding through gone() also reaches onVisibilityChanged, which cancels the running loop.
        mDatabind?.closeIcon?.setOnClickListener {
            this@AdVipCountdownView.gone()
        }
    }

    /**
     * Calling this again replaces the bean and callback and restarts the countdown from the new
     * values.
     */
    fun setData(vipBean: VipBean, countdownOver: () -> Unit) {
        this.vipBean = vipBean
        this.countdownCallback = countdownOver
        startCountdown()
    }

    private fun updateCountdownText() {
        val duration = vipBean?.countdown ?: 0
        val elapsedMillis = System.currentTimeMillis() - (vipBean?.createTime ?: 0)
        val elapsedSeconds = elapsedMillis / 1000
        // Example: countdown 300 with createTime 120500 ms ago gives 120 elapsed seconds and 180
        // left, formatted from 180000 ms; an overdue offer shows zero instead of a negative value.
        val left = maxOf(duration - elapsedSeconds, 0L)
        val text = TimeFormatter.formatDuration(left * 1000, ":").toString()
        mDatabind?.countdownText?.text = text
    }

    private fun startCountdown() {
        // When time is already up, the callback runs at once and no loop starts; before setData
        // the callback is null, so nothing happens.
        if (isCountdownOver()) {
            countdownCallback?.invoke()
            return
        }
        // Cancels the previous loop so repeated starts never run two loops that update the same
        // text.
        countdownJob?.takeIf { it.isActive }?.cancel()

        val scope: CoroutineScope = findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope() // fallback
        countdownJob = scope.launch {
            withContext(Dispatchers.Default) {
                // The loop ends on cancellation, when the view is no longer visible, or after the
                // callback fires; text and callback changes switch to the main thread.
                while (isActive && isVisible) {
                    withContext(Dispatchers.Main) {
                        updateCountdownText()
                    }
                    if (isCountdownOver()) {
                        withContext(Dispatchers.Main) { countdownCallback?.invoke() }
                        break
                    }
                    delay(1000L)
                }
            }
        }
    }

    /**
     * A null bean gives duration 0 and createTime 0, so the elapsed time is huge and this returns
     * true.
     */
    private fun isCountdownOver(): Boolean {
        val duration = vipBean?.countdown ?: 0
        val elapsedMillis = System.currentTimeMillis() - (vipBean?.createTime ?: 0)
        val elapsedSeconds = elapsedMillis / 1000
        val leftSeconds = duration - elapsedSeconds
        return maxOf(leftSeconds, 0L) <= 0
    }

    private fun cancelCountdown() {
        countdownJob?.cancel()
        countdownJob = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startCountdown()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelCountdown()
    }

    /**
     * The changed view may be an ancestor, so hiding a parent also stops the countdown.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE) {
            startCountdown()
        } else if (GONE == visibility || View.INVISIBLE == visibility) {
            cancelCountdown()
        }
    }
}
