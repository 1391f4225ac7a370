package com.garrilix.common.manager

import android.content.Context
import android.media.AudioManager
import com.garrilix.common.app.AppEnvironment

/** The sound of the app's woven clicks (VoiceAspect). */
object VoiceManager {
    /** Plays the click sound before the click's own work runs. */
    fun prepare() = (AppEnvironment.instance.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
        .playSoundEffect(AudioManager.FX_KEY_CLICK)
}
