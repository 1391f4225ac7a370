/*
 * Supplies the styleable attribute indices that let code written against the three implemented
 * interfaces read a ShapeRadioButton's XML attributes. Each getter returns a constant from the
 * library's R.styleable table, namely that attribute's position in the ShapeRadioButton attribute
 * array. Such an index only means something with a TypedArray obtained for that same array. The
 * class holds no state, and every call returns the same constant.
 */
package unnamed;

import com.hjq.shape.R;

/**
 * Every getter must return the ShapeRadioButton_ constant whose suffix matches its own name;
 * returning a neighbouring constant would make the view read another attribute's value, with no
 * error raised.
 */
public final class ShapeRadioButtonAttrIds implements ShapeDrawableAttrs, TextColorAttrs, ButtonDrawableAttrs {
    /**
     * The button drawable getters cover one drawable per view state: default, pressed, checked,
     * disabled, focused and selected.
     */
    @Override
    public int getButtonSelectedDrawable() {
        return R.styleable.ShapeRadioButton_shape_buttonSelectedDrawable;
    }

    /**
     * The shadow offsets, size and colour each come from their own attribute index, independent of
     * the stroke and solid colours.
     */
    @Override
    public int getShadowOffsetX() {
        return R.styleable.ShapeRadioButton_shape_shadowOffsetX;
    }

    /**
     * Text gradient orientation pairs with the text start, center and end colour indices further
     * down.
     */
    @Override
    public int getTextGradientOrientation() {
        return R.styleable.ShapeRadioButton_shape_textGradientOrientation;
    }

    /**
     * Inner radius, its ratio, thickness and thickness ratio are separate attributes, so each can
     * be read on its own.
     */
    @Override
    public int getInnerRadius() {
        return R.styleable.ShapeRadioButton_shape_innerRadius;
    }

    @Override
    public int getTextStartColor() {
        return R.styleable.ShapeRadioButton_shape_textStartColor;
    }

    @Override
    public int getStrokeWidth() {
        return R.styleable.ShapeRadioButton_shape_strokeWidth;
    }

    @Override
    public int getButtonDrawable() {
        return R.styleable.ShapeRadioButton_shape_buttonDrawable;
    }

    @Override
    public int getGradientRadius() {
        return R.styleable.ShapeRadioButton_shape_gradientRadius;
    }

    @Override
    public int getInnerRadiusRatio() {
        return R.styleable.ShapeRadioButton_shape_innerRadiusRatio;
    }

    @Override
    public int getTextStrokeColor() {
        return R.styleable.ShapeRadioButton_shape_textStrokeColor;
    }

    /**
     * The fill gradient uses start, center and end colour indices plus the type, angle, radius and
     * center X/Y getters.
     */
    @Override
    public int getEndColor() {
        return R.styleable.ShapeRadioButton_shape_endColor;
    }

    /**
     * Solid and stroke colours each have default, pressed, checked, disabled, focused and selected
     * variants, each with its own index.
     */
    @Override
    public int getSolidDisabledColor() {
        return R.styleable.ShapeRadioButton_shape_solidDisabledColor;
    }

    @Override
    public int getTextColor() {
        return R.styleable.ShapeRadioButton_shape_textColor;
    }

    /**
     * One uniform radius index sits alongside four per-corner indices; all five come from the same
     * array.
     */
    @Override
    public int getRadius() {
        return R.styleable.ShapeRadioButton_shape_radius;
    }

    @Override
    public int getButtonDisabledDrawable() {
        return R.styleable.ShapeRadioButton_shape_buttonDisabledDrawable;
    }

    @Override
    public int getStrokeStartColor() {
        return R.styleable.ShapeRadioButton_shape_strokeStartColor;
    }

    @Override
    public int getStartColor() {
        return R.styleable.ShapeRadioButton_shape_startColor;
    }

    @Override
    public int getUseLevel() {
        return R.styleable.ShapeRadioButton_shape_useLevel;
    }

    @Override
    public int getCenterY() {
        return R.styleable.ShapeRadioButton_shape_centerY;
    }

    @Override
    public int getStrokeCheckedColor() {
        return R.styleable.ShapeRadioButton_shape_strokeCheckedColor;
    }

    @Override
    public int getTextFocusedColor() {
        return R.styleable.ShapeRadioButton_shape_textFocusedColor;
    }

    @Override
    public int getButtonCheckedDrawable() {
        return R.styleable.ShapeRadioButton_shape_buttonCheckedDrawable;
    }

    /**
     * Unlike the others, this constant has no suffix: the attribute named shape itself.
     */
    @Override
    public int getShape() {
        return R.styleable.ShapeRadioButton_shape;
    }

    @Override
    public int getShadowOffsetY() {
        return R.styleable.ShapeRadioButton_shape_shadowOffsetY;
    }

    @Override
    public int getThicknessRatio() {
        return R.styleable.ShapeRadioButton_shape_thicknessRatio;
    }

    @Override
    public int getTextDisabledColor() {
        return R.styleable.ShapeRadioButton_shape_textDisabledColor;
    }

    @Override
    public int getStrokeDisabledColor() {
        return R.styleable.ShapeRadioButton_shape_strokeDisabledColor;
    }

    @Override
    public int getCenterColor() {
        return R.styleable.ShapeRadioButton_shape_centerColor;
    }

    @Override
    public int getStrokePressedColor() {
        return R.styleable.ShapeRadioButton_shape_strokePressedColor;
    }

    @Override
    public int getStrokeSelectedColor() {
        return R.styleable.ShapeRadioButton_shape_strokeSelectedColor;
    }

    @Override
    public int getWidth() {
        return R.styleable.ShapeRadioButton_shape_width;
    }

    @Override
    public int getBottomRightRadius() {
        return R.styleable.ShapeRadioButton_shape_bottomRightRadius;
    }

    @Override
    public int getStrokeCenterColor() {
        return R.styleable.ShapeRadioButton_shape_strokeCenterColor;
    }

    @Override
    public int getShadowColor() {
        return R.styleable.ShapeRadioButton_shape_shadowColor;
    }

    @Override
    public int getTextSelectedColor() {
        return R.styleable.ShapeRadioButton_shape_textSelectedColor;
    }

    @Override
    public int getButtonPressedDrawable() {
        return R.styleable.ShapeRadioButton_shape_buttonPressedDrawable;
    }

    @Override
    public int getSolidCheckedColor() {
        return R.styleable.ShapeRadioButton_shape_solidCheckedColor;
    }

    @Override
    public int getButtonFocusedDrawable() {
        return R.styleable.ShapeRadioButton_shape_buttonFocusedDrawable;
    }

    @Override
    public int getThickness() {
        return R.styleable.ShapeRadioButton_shape_thickness;
    }

    @Override
    public int getSolidSelectedColor() {
        return R.styleable.ShapeRadioButton_shape_solidSelectedColor;
    }

    @Override
    public int getBottomLeftRadius() {
        return R.styleable.ShapeRadioButton_shape_bottomLeftRadius;
    }

    @Override
    public int getStrokeEndColor() {
        return R.styleable.ShapeRadioButton_shape_strokeEndColor;
    }

    /**
     * Dash gap and dash width go together with the stroke width and stroke colour indices.
     */
    @Override
    public int getDashGap() {
        return R.styleable.ShapeRadioButton_shape_dashGap;
    }

    @Override
    public int getAngle() {
        return R.styleable.ShapeRadioButton_shape_angle;
    }

    @Override
    public int getSolidFocusedColor() {
        return R.styleable.ShapeRadioButton_shape_solidFocusedColor;
    }

    @Override
    public int getShadowSize() {
        return R.styleable.ShapeRadioButton_shape_shadowSize;
    }

    @Override
    public int getStrokeFocusedColor() {
        return R.styleable.ShapeRadioButton_shape_strokeFocusedColor;
    }

    @Override
    public int getTextCenterColor() {
        return R.styleable.ShapeRadioButton_shape_textCenterColor;
    }

    @Override
    public int getCenterX() {
        return R.styleable.ShapeRadioButton_shape_centerX;
    }

    @Override
    public int getGradientType() {
        return R.styleable.ShapeRadioButton_shape_gradientType;
    }

    @Override
    public int getTopLeftRadius() {
        return R.styleable.ShapeRadioButton_shape_topLeftRadius;
    }

    @Override
    public int getTopRightRadius() {
        return R.styleable.ShapeRadioButton_shape_topRightRadius;
    }

    @Override
    public int getTextPressedColor() {
        return R.styleable.ShapeRadioButton_shape_textPressedColor;
    }

    @Override
    public int getSolidColor() {
        return R.styleable.ShapeRadioButton_shape_solidColor;
    }

    @Override
    public int getTextEndColor() {
        return R.styleable.ShapeRadioButton_shape_textEndColor;
    }

    @Override
    public int getStrokeColor() {
        return R.styleable.ShapeRadioButton_shape_strokeColor;
    }

    @Override
    public int getTextStrokeSize() {
        return R.styleable.ShapeRadioButton_shape_textStrokeSize;
    }

    /**
     * Height and width are read from this view's attribute array, separately from the layout
     * parameters.
     */
    @Override
    public int getHeight() {
        return R.styleable.ShapeRadioButton_shape_height;
    }

    @Override
    public int getTextCheckedColor() {
        return R.styleable.ShapeRadioButton_shape_textCheckedColor;
    }

    @Override
    public int getDashWidth() {
        return R.styleable.ShapeRadioButton_shape_dashWidth;
    }

    @Override
    public int getSolidPressedColor() {
        return R.styleable.ShapeRadioButton_shape_solidPressedColor;
    }

}
