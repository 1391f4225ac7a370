/*
 * Two player components for a page: a text view that ignores every player callback, so it can sit
 * among the components without reacting, and a horizontal progress bar that follows the playing
 * position.
 */
package com.garrilix.player.widget

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.VideoView

/** A line of text among a page's player components (title, episode); it stays as it is. */
class ControlTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs), IControlComponent {
    override fun attach(controlWrapper: ControlWrapper) {}

    override fun getView() = this

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {}

    override fun onPlayStateChanged(playState: Int) {}

    override fun onPlayerStateChanged(playerState: Int) {}

    override fun setProgress(duration: Int, position: Int) {}

    override fun onLockStateChanged(isLocked: Boolean) {}
}

/** The playing progress of a page's video. */
class ControlProgressView(context: Context, attrs: AttributeSet?) :
    ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal), IControlComponent {
    override fun attach(controlWrapper: ControlWrapper) {}

    override fun getView() = this

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {}

    override fun onPlayStateChanged(playState: Int) {
        // Going back to idle clears the shown progress; the max stays until the next update.
        if (playState == VideoView.STATE_IDLE) progress = 0
    }

    override fun onPlayerStateChanged(playerState: Int) {}

    override fun setProgress(duration: Int, position: Int) {
        // Max is set before progress because ProgressBar clamps progress to its max; a duration of
        // 60000 and a position of 15000 fill a quarter of the bar. Updates come from the
        // controller's progress loop, which TikTokController runs only while playing.
        max = duration
        progress = position
    }

    override fun onLockStateChanged(isLocked: Boolean) {}
}
