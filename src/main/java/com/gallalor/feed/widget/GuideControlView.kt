/*
 * A frame layout that watches touches on their way to its children and turns them into scroll and
 * pinch events for onControlListener. onInterceptTouchEvent counts the fingers down and feeds
 * every event to the gesture and scale detectors, each gated by canScroll and canScale. Once two
 * or more fingers are down it takes the gesture from the children, and onTouchEvent then sends the
 * later events through the same counting and detection. The scale builds up across pinches and
 * stays within minScale and maxScale.
 */
package com.gallalor.feed.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.FrameLayout

class GuideControlView : FrameLayout {

    private var pointerCount = 0
    /**
     * Cumulative over all pinches and never reset, so each new pinch continues from the last
     * clamped value.
     */
    private var currentScale = 1f
    private var scaleDetector: ScaleGestureDetector? = null
    private var gestureDetector: GestureDetector? = null

    var maxScale = 2f
    var minScale = 0.5f
    var canScale = true
    var canScroll = true

    var onControlListener: OnControlListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initDetectors(context)
    }

    private fun initDetectors(context: Context) {
        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onScroll(
                e1: MotionEvent,
                e2: MotionEvent,
                distanceX: Float,
                distanceY: Float
            ): Boolean {
                // Passes the detector's distances unchanged; GestureDetector gives them as the
                // previous position minus the current one.
                onControlListener?.onScroll(distanceX, distanceY)
                return true
            }
        }, null, true)

        scaleDetector = ScaleGestureDetector(
            context,
            object :
                ScaleGestureDetector.SimpleOnScaleGestureListener() {
                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    // Clamped after each step: at 1.8 with a factor of 1.25 the product 2.25
                    // becomes maxScale 2.
                    currentScale *= detector.scaleFactor
                    if (currentScale > maxScale) {
                        currentScale = maxScale
                    } else if (currentScale < minScale) {
                        currentScale = minScale
                    }
                    onControlListener?.onScale(currentScale)
                    return true
                }
            })

    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // ACTION_DOWN and ACTION_UP reset the count to 1 and 0, so it cannot drift between
        // gestures.
        if (ev?.actionMasked == MotionEvent.ACTION_DOWN) {
            pointerCount = 1
        } else if (ev?.actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
            pointerCount += 1
        } else if (ev?.actionMasked == MotionEvent.ACTION_POINTER_UP) {
            pointerCount -= 1
        } else if (ev?.actionMasked == MotionEvent.ACTION_UP) {
            pointerCount = 0
        }
        if (canScale) {
            scaleDetector?.onTouchEvent(ev)
        }
        if (canScroll) {
            gestureDetector?.onTouchEvent(ev)
        }
        // Returning true here makes the framework send the children a cancel and route the rest of
        // the gesture to onTouchEvent.
        if (pointerCount >= 2) {
            return true
        }
        return super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {

        // Consumes multi-finger events so they are not handled as a click or long press. Once
        // taken from the children, they come here without passing onInterceptTouchEvent, which
        // counts the pointers and feeds the detectors.
        if (pointerCount >= 2) {
            onInterceptTouchEvent(event)
            return true
        }
        return super.onTouchEvent(event)
    }

    /**
     * onScale gets the clamped total scale, not the change from the last event.
     */
    interface OnControlListener {
        fun onScroll(distanceX: Float, distanceY: Float)
        fun onScale(scale: Float)
    }
}
