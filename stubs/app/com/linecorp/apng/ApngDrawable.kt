// Stand-in for LINE's apng-drawable (com.linecorp.apng, not served): decodes the resource as a still image
// (its first frame) and keeps the running state and loop count of the animation it stands for.
package com.linecorp.apng

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Animatable
import android.graphics.drawable.BitmapDrawable
import androidx.annotation.RawRes

class ApngDrawable private constructor(res: Resources, bitmap: Bitmap?) : BitmapDrawable(res, bitmap), Animatable {
    /** How often the animation plays; 0 loops forever. */
    var loopCount = 0
    private var running = false

    override fun start() {
        running = true
        invalidateSelf()
    }

    override fun stop() {
        running = false
    }

    override fun isRunning() = running

    companion object {
        @JvmStatic
        fun decode(res: Resources, @RawRes id: Int) = ApngDrawable(res, BitmapFactory.decodeResource(res, id))
    }
}
