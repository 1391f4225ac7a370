/*
 * Lays a page's cover image and a centered play icon, hidden at first, over the player, and turns
 * a tap into a pause or resume of the attached player or into a request to start this page. The
 * player hands itself over through attach and is dropped when the state returns to idle, so a held
 * wrapper means this page is the one playing.
 */
package com.garrilix.player.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.VideoView

/**
 * A page's cover and play sign over the player. A tap asks [PlayListener.onRequestStartPlay] while
 * the page is not playing or may not play; otherwise it pauses or plays on.
 */
class TikTokView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), IControlComponent {

    /**
     * Public so the adapters can load the cover into it.
     */
    val coverView = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private val playView = ImageView(context).apply {
        setImageResource(android.R.drawable.ic_media_play)
        isVisible = false
    }
    private var wrapper: ControlWrapper? = null
    var listener: PlayListener? = null

    init {
        addView(coverView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(playView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        setOnClickListener {
            val player = wrapper
            // With no player attached, or a listener that reports itself blocked, the tap asks the
            // listener to start; otherwise it toggles. A missing listener counts as not blocked,
            // and with neither a player nor a listener a tap does nothing.
            if (player == null || listener?.isBlocked() == true) listener?.onRequestStartPlay() else player.togglePlay()
        }
    }

    override fun attach(controlWrapper: ControlWrapper) {
        wrapper = controlWrapper
    }

    override fun getView() = this

    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            VideoView.STATE_IDLE -> {
                // Released: the player has moved on to another page.
                wrapper = null
                coverView.isVisible = true
                playView.isVisible = false
            }
            VideoView.STATE_PLAYING -> {
                coverView.isVisible = false
                playView.isVisible = false
            }
            // On pause only the play icon appears, and the cover stays as the playing state left
            // it; any other state leaves both views unchanged.
            VideoView.STATE_PAUSED -> playView.isVisible = true
        }
    }

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {}

    override fun onPlayerStateChanged(playerState: Int) {}

    override fun setProgress(duration: Int, position: Int) {}

    override fun onLockStateChanged(isLocked: Boolean) {}

    interface PlayListener {
        /** True while the page may not play (locked). */
        fun isBlocked(): Boolean

        fun onRequestStartPlay()
    }
}
