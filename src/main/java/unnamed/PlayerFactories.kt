/*
 * Supplies the video player library's factories: the decoder, a default texture render view, and a
 * render view for full-screen episode pages that ignores any requested scale and always crops to
 * fill.
 */
package unnamed

import android.content.Context
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory
import xyz.doikki.videoplayer.player.PlayerFactory
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.render.IRenderView
import xyz.doikki.videoplayer.render.RenderViewFactory
import xyz.doikki.videoplayer.render.TextureRenderView
import xyz.doikki.videoplayer.render.TextureRenderViewFactory

/** The players' decoder: Android's MediaPlayer. */
object PlayerFactoryProvider {
    fun create(): PlayerFactory<*> = AndroidMediaPlayerFactory.create()
}

object RenderViewFactories {
    fun defaultFactory(): RenderViewFactory = TextureRenderViewFactory.create()
}

/** Full-screen episode pages: the video always fills the page, cropped. */
object TikTokRenderViewFactory {
    fun create(): RenderViewFactory = object : RenderViewFactory() {
        override fun createRenderView(context: Context): IRenderView = object : TextureRenderView(context) {
            init {
                // The value passed is irrelevant, because the override below swaps it for center
                // crop, so the page is cropped from its first frame.
                setScaleType(0)
            }

            override fun setScaleType(scaleType: Int) = super.setScaleType(VideoView.SCREEN_SCALE_CENTER_CROP)
        }
    }
}
