/*
 * Every public method ends in the private into, which builds one Glide request. A nonzero
 * placeholder doubles as the error image. Any corner transformation is applied after a CenterCrop.
 * The rounded overloads differ only in units: the four-corner ones convert dp to px through dp2px,
 * while loadRoundedImage takes px and truncates them to Int.
 */
package unnamed

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/** Loads images into views through Glide. */
object ImageLoader {
    /** Shows [placeholder] (0: none) while [url] loads and if it fails. */
    fun loadImage(context: Context, url: String, view: ImageView, @DrawableRes placeholder: Int = 0) =
        into(context, url, view, placeholder)

    /**
     * Same as loadImage with no placeholder, so the view shows nothing while loading or on
     * failure.
     */
    fun load(context: Context, url: String, view: ImageView) = into(context, url, view, 0)

    /** Cropped to the view, with the corners rounded by radii in dp. */
    fun load(
        context: Context, url: String, view: ImageView,
        topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float, @DrawableRes placeholder: Int
    ) = into(
        context, url, view, placeholder, GranularRoundedCorners(
            dp2px(context, topLeft).toFloat(), dp2px(context, topRight).toFloat(),
            dp2px(context, bottomRight).toFloat(), dp2px(context, bottomLeft).toFloat()
        )
    )

    /**
     * loadRounded and loadRoundImage are aliases of the four-corner load and build the same
     * request.
     */
    fun loadRounded(
        context: Context, url: String, view: ImageView,
        topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float, @DrawableRes placeholder: Int
    ) = load(context, url, view, topLeft, topRight, bottomRight, bottomLeft, placeholder)

    fun loadRoundImage(
        context: Context, url: String, view: ImageView,
        topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float, @DrawableRes placeholder: Int
    ) = load(context, url, view, topLeft, topRight, bottomRight, bottomLeft, placeholder)

    /** Cropped to the view, with all corners rounded by [radius] px. */
    fun loadRoundedImage(context: Context, url: String, view: ImageView, radius: Float, @DrawableRes placeholder: Int) =
        into(context, url, view, placeholder, RoundedCorners(radius.toInt()))

    /**
     * corners is a vararg, so callers can pass none; an empty array means no crop and no rounding.
     */
    private fun into(context: Context, url: String, view: ImageView, placeholder: Int, vararg corners: BitmapTransformation) {
        var request = Glide.with(context).load(url)
        // The same drawable serves both while loading and on failure, so a broken URL keeps
        // showing the placeholder.
        if (placeholder != 0) request = request.placeholder(placeholder).error(placeholder)
        // CenterCrop runs before the corners, so the radii are cut on the bitmap already cropped
        // to the view's shape.
        if (corners.isNotEmpty()) request = request.transform(CenterCrop(), *corners)
        // Glide.with(context) ties the load to that context's lifecycle.
        request.into(view)
    }
}
