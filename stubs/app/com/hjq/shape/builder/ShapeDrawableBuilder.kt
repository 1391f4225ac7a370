// Stand-in for ShapeView's ShapeDrawableBuilder (com.hjq.shape, JitPack only): the shape_* attributes of a
// view and later colour changes, built into a GradientDrawable that becomes the view's background.
package com.hjq.shape.builder

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import com.hjq.shape.R

class ShapeDrawableBuilder(private val view: View, attrs: AttributeSet?) {
    private var shape: Int
    private var solidColor: Int
    private var gradientColors: IntArray? = null
    private var orientation = GradientDrawable.Orientation.LEFT_RIGHT
    private var strokeColor: Int
    private var strokeWidth: Int
    private val radii: FloatArray

    init {
        val a = view.context.obtainStyledAttributes(attrs, R.styleable.ShapeView)
        shape = a.getInt(R.styleable.ShapeView_shape, GradientDrawable.RECTANGLE)
        solidColor = a.getColor(R.styleable.ShapeView_shape_solidColor, Color.TRANSPARENT)
        strokeColor = a.getColor(R.styleable.ShapeView_shape_strokeColor, Color.TRANSPARENT)
        strokeWidth = a.getDimensionPixelSize(R.styleable.ShapeView_shape_strokeWidth, 0)
        val radius = a.getDimension(R.styleable.ShapeView_shape_radius, 0f)
        val topLeft = a.getDimension(R.styleable.ShapeView_shape_topLeftRadius, radius)
        val topRight = a.getDimension(R.styleable.ShapeView_shape_topRightRadius, radius)
        val bottomRight = a.getDimension(R.styleable.ShapeView_shape_bottomRightRadius, radius)
        val bottomLeft = a.getDimension(R.styleable.ShapeView_shape_bottomLeftRadius, radius)
        radii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
        if (a.hasValue(R.styleable.ShapeView_shape_startColor) && a.hasValue(R.styleable.ShapeView_shape_endColor)) {
            val start = a.getColor(R.styleable.ShapeView_shape_startColor, 0)
            val end = a.getColor(R.styleable.ShapeView_shape_endColor, 0)
            gradientColors = if (a.hasValue(R.styleable.ShapeView_shape_centerColor)) {
                intArrayOf(start, a.getColor(R.styleable.ShapeView_shape_centerColor, 0), end)
            } else intArrayOf(start, end)
        }
        // Android's gradient angles: 0 runs left to right, 90 bottom to top, and so on in steps of 45.
        orientation = when (((a.getFloat(R.styleable.ShapeView_shape_angle, 0f).toInt() % 360) + 360) % 360) {
            45 -> GradientDrawable.Orientation.BL_TR
            90 -> GradientDrawable.Orientation.BOTTOM_TOP
            135 -> GradientDrawable.Orientation.BR_TL
            180 -> GradientDrawable.Orientation.RIGHT_LEFT
            225 -> GradientDrawable.Orientation.TR_BL
            270 -> GradientDrawable.Orientation.TOP_BOTTOM
            315 -> GradientDrawable.Orientation.TL_BR
            else -> GradientDrawable.Orientation.LEFT_RIGHT
        }
        val given = a.indexCount > 0
        a.recycle()
        if (given) intoBackground()
    }

    /** A solid colour replaces any gradient. */
    fun setSolidColor(color: Int) = apply {
        solidColor = color
        gradientColors = null
    }

    fun setGradientColors(colors: IntArray) = apply { gradientColors = colors }

    fun setStrokeColor(color: Int) = apply { strokeColor = color }

    /**
     * This stub draws only the shape, corner radii, solid or gradient fill and stroke, while the
     * library also draws shadows and per-state colours (pressed, disabled and so on) from further
     * shape_ attributes.
     */
    fun build(): Drawable = GradientDrawable().apply {
        shape = this@ShapeDrawableBuilder.shape
        cornerRadii = radii
        orientation = this@ShapeDrawableBuilder.orientation
        gradientColors?.let { colors = it } ?: setColor(solidColor)
        setStroke(strokeWidth, strokeColor)
    }

    fun intoBackground() {
        view.background = build()
    }
}
