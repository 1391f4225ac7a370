package com.garrilix.player.widget.controller

import android.content.Context
import xyz.doikki.videoplayer.controller.BaseVideoController
import xyz.doikki.videoplayer.player.VideoView

/** The pagers' controller: no views of its own; each page's components show state and progress. */
class TikTokController(context: Context) : BaseVideoController(context) {
    override fun getLayoutId() = 0

    override fun onPlayStateChanged(playState: Int) {
        super.onPlayStateChanged(playState)
        if (playState == VideoView.STATE_PLAYING) startProgress() else stopProgress()
    }
}
