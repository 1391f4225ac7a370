/*
 * Shows a price and a per-second countdown for a VIP offer, and calls a callback once the time
 * runs out. bind stores the bean and callback and starts the loop. Attaching to a window or
 * becoming visible restarts the loop, while detaching or hiding cancels it. The loop runs in the
 * view's lifecycle scope when one is found and in a new MainScope otherwise, and it checks expiry
 * after each text update.
 */
package com.gallalor.feed.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.gallalor.feed.bean.HomeListDramaVipBean
import com.gallalor.feed.databinding.ItemVipOneLayoutBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.Callback2
import unnamed.TimeFormatter

/**倒计时控件*/
class VipCountdownView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var binding: ItemVipOneLayoutBinding? = null
    private var countdownOver: Callback2<HomeListDramaVipBean.VipBean?, Unit>? = null

    private var countdownJob: Job? = null
    private var vipBean: HomeListDramaVipBean.VipBean? = null
    
    init {
        inflateLayout(context)
    }
    
    private fun inflateLayout(context: Context) {
        binding = ItemVipOneLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }
    
    /**开启倒计时*/
    private fun startCountdown() {
        val activeVip = this.vipBean
        // An offer that has already expired fires the callback at once and starts no loop, so the
        // text is left as it was.
        if (isExpired()) {
            countdownOver?.invoke(activeVip)
            return
        }
        
        // Cancelling the running job first keeps bind, attach and visibility changes from stacking
        // several loops.
        if (countdownJob?.isActive == true) {
            countdownJob?.cancel()
        }
        
        val owner = findViewTreeLifecycleOwner()
        // Without a lifecycle owner, each call makes a fresh MainScope, and the job is kept in
        // countdownJob so stopCountdown can still cancel it.
        val scope: CoroutineScope = owner?.lifecycleScope ?: MainScope()
        countdownJob = scope.launch {
            withContext(Dispatchers.IO) {
                // The loop also ends when the view stops being visible, and the callback below
                // runs on the IO dispatcher, not the main thread.
                while (isActive && this@VipCountdownView.visibility == View.VISIBLE) {
                    withContext(Dispatchers.Main) { updateCountdownText() }
                    if (isExpired()) {
                        countdownOver?.invoke(activeVip)
                        break
                    }
                    delay(1000)
                }
            }
        }
    }

    /**更新倒计时文本*/
    private fun updateCountdownText() {
        val countdownTime = vipBean?.countdown ?: 0
        val createTime = vipBean?.createTime ?: 0L
        val elapsed = System.currentTimeMillis() - createTime
        
        // countdown is in seconds and createTime is in milliseconds: countdown 60 with createTime
        // 45,500 ms ago gives 60 - 45 = 15 seconds, and negative results are clamped to 0.
        val remainingSeconds = kotlin.math.max(countdownTime - elapsed / 1000, 0L)
        
        binding?.countdownTv?.text = StringBuilder().apply {
            append("限时开通中")
            append(TimeFormatter.formatDuration(remainingSeconds * 1000, ":"))
        }
    }

    /**停止倒计时*/
    private fun stopCountdown() {
        countdownJob?.cancel()
        countdownJob = null
    }

    /**判断是否过期*/
    private fun isExpired(): Boolean {
        val countdownTime = vipBean?.countdown ?: 0
        val createTime = vipBean?.createTime ?: 0L
        val remainingSeconds = kotlin.math.max(countdownTime - (System.currentTimeMillis() - createTime) / 1000, 0L)
        // Uses the same arithmetic as updateCountdownText, so the loop stops on the tick whose
        // text shows zero, and a null bean counts as expired.
        return remainingSeconds <= 0
    }
    
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startCountdown()
    }
    
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopCountdown()
    }
    
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == VISIBLE) {
            startCountdown()
        } else if (GONE == visibility || INVISIBLE == visibility) {
            stopCountdown()
        }
    }
    
    /**设置数据并开始倒计时 */
    fun bind(vipBean: HomeListDramaVipBean.VipBean, countdownOver: Callback2<HomeListDramaVipBean.VipBean?, Unit>) {
        // Both fields must be set before startCountdown, because isExpired and the callback read
        // them.
        this.vipBean = vipBean
        this.countdownOver = countdownOver
        binding?.moneyTv?.text = vipBean.money
        startCountdown()
    }
}
