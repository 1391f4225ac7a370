/*
 * A ViewFlipper that cycles through views supplied by a MarqueeAdapter, sliding them in and out
 * with the marquee animations. The wait between flips is the interval plus animDuration, both read
 * from XML attributes at construction. Setting an adapter, or the adapter reporting a change,
 * rebuilds all child views. Flipping starts on attach, on becoming visible or when canAutoStart is
 * set to true, each only if canAutoStart is true, and stops on detach or when hidden.
 */
package com.gallalor.feed.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ViewFlipper
import com.gallalor.feed.R

class HMarqueeView(context: Context, attrs: AttributeSet?) : ViewFlipper(context, attrs),
    MarqueeAdapter.DataChangedListener {
    var mMarqueeViewAdapter: MarqueeAdapter<*>? = null
        private set
    var interval = 0
        private set
    var animDuration = 0
        private set
    var canAutoStart = false
        set(canAutoStart) {
            field = canAutoStart
            if (canAutoStart) startFlipping()
        }

    /**
     * Items shown per view; nothing in this class sets it, so it stays 1 and each adapter item
     * gets one view.
     */
    var itemCount = 1
        private set
    fun setAdapter(adapter: MarqueeAdapter<*>) {
        mMarqueeViewAdapter = adapter
        adapter.setOnDataChangedListener(this)
        refreshItems()
    }

    private fun refreshItems() {
        val adapter = this.mMarqueeViewAdapter ?: return
        // Children are rebuilt from scratch on each refresh, so the old views are discarded.
        removeAllViews()
        // Ceiling division: 7 items with itemCount 3 gives 2 full views plus 1, so 3 views.
        val viewCount = if (adapter.itemCount % itemCount == 0) adapter.itemCount / itemCount else adapter.itemCount / itemCount + 1
        var itemIndex = 0
        for (i in 0 until viewCount) {
            val itemView = adapter.getView(this, itemIndex)
            if (itemIndex < adapter.itemCount) {
                adapter.onBindItem(itemView, itemView, itemIndex)
            }
            itemIndex++
            addView(itemView)
        }
    }

    /**
     * The current field values, 0, are the defaults, so a missing attribute gives a zero interval
     * or duration.
     */
    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HMarqueeView, 0, 0)
            interval = typedArray.getInteger(R.styleable.HMarqueeView_marquee_interval, interval)
            animDuration = typedArray.getInteger(R.styleable.HMarqueeView_marquee_animDuration, animDuration)
            typedArray.recycle()
        }
        val enterAnim: Animation = AnimationUtils.loadAnimation(context, R.anim.anim_h_marquee_in)
        val exitAnim: Animation = AnimationUtils.loadAnimation(context, R.anim.anim_h_marquee_out)
        setInAnimation(enterAnim)
        setOutAnimation(exitAnim)
        // For example, an interval of 3000 and an animDuration of 500 give 3500 ms per flip.
        setFlipInterval(interval + animDuration)
        // Only the shown child is measured, so the flipper sizes to the current view.
        setMeasureAllChildren(false)
    }

    override fun onChanged() {
        refreshItems()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopFlipping()
    }

    /**
     * Hiding stops the flipping; showing again restarts it only when canAutoStart is set.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == VISIBLE) {
            if (canAutoStart) {
                startFlipping()
            }
        } else if (GONE == visibility || INVISIBLE == visibility) {
            stopFlipping()
        }
    }

    init {
        applyAttributes(context, attrs)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (canAutoStart) {
            startFlipping()
        }
    }
}
