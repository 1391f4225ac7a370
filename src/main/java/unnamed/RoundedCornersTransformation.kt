/*
 * Glide bitmap transformation that redraws the source into a pooled ARGB bitmap clipped to a
 * rounded rectangle with a separate radius per corner. Radii arrive in dp and are converted to
 * pixels once at construction. The cache key string is built from the raw dp values and its bytes
 * feed Glide's disk cache key, while equals and hashCode compare the converted pixel values.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class RoundedCornersTransformation(
    topLeft: Float = 0.0f,
    topRight: Float = 0.0f,
    bottomRight: Float = 0.0f,
    bottomLeft: Float = 0.0f
) :
    BitmapTransformation() {
    private val cacheKey: String
    private val topLeft: Float
    private val topRight: Float
    private val bottomLeft: Float
    private val bottomRight: Float
    private val cacheKeyBytes: ByteArray

    init {
        // The four values are appended with no separator in the order top-left, top-right,
        // bottom-left, bottom-right; for example 8, 8, 0, 0 append "8.08.00.00.0".
        cacheKey =
            "com.garrilix.mvvm.utils.ui.RoundCorner" + topLeft + topRight + bottomLeft + bottomRight
        this.topLeft = SizeUtils.dp2px(topLeft).toFloat()
        this.topRight = SizeUtils.dp2px(topRight).toFloat()
        this.bottomLeft = SizeUtils.dp2px(bottomLeft).toFloat()
        this.bottomRight = SizeUtils.dp2px(bottomRight).toFloat()
        cacheKeyBytes = cacheKey.toByteArray(Key.CHARSET)
    }

    override fun equals(other: Any?): Boolean {
        return (other is RoundedCornersTransformation
                && topLeft == other.topLeft
                && topRight == other.topRight
                && bottomLeft == other.bottomLeft
                && bottomRight == other.bottomRight)
    }

    override fun hashCode(): Int {
        return (cacheKey.hashCode()
                + topLeft.toBits() + topRight.toBits() + bottomLeft.toBits() + bottomRight.toBits())
    }

    protected override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {

        // The result keeps the source size; outWidth and outHeight are not used here.
        val width = toTransform.width
        val height = toTransform.height

        val bitmap = pool[width, height, Bitmap.Config.ARGB_8888]
        // Alpha must be on so the area outside the rounded path stays transparent.
        bitmap.setHasAlpha(true)

        val canvas = Canvas(bitmap)
        val paint = Paint()
        paint.isAntiAlias = true
        // With the rectangle matching the source size, the shader paints the source pixel for
        // pixel and CLAMP only covers edge sampling.
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        // addRoundRect takes an x and a y radius per corner, clockwise from top-left, so each
        // value is repeated to make circular corners.
        val radius =
            floatArrayOf(
                topLeft,
                topLeft,
                topRight,
                topRight,
                bottomRight,
                bottomRight,
                bottomLeft,
                bottomLeft
            )
        val path = Path()
        path.addRoundRect(rect, radius, Path.Direction.CW)
        canvas.drawPath(path, paint)
        return bitmap
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Only the dp-based key bytes go into the digest, so instances with equal dp values share
        // disk cache entries.
        messageDigest.update(cacheKeyBytes)
    }
}
