/*
 * Lets a shape view read its background attributes through one interface. Each getter returns the
 * index of one attribute in the view's styleable array, so drawing code can look the value up in a
 * TypedArray without knowing the concrete view.
 */
package unnamed;

/** Styleable indexes of a shape view's background attributes (shape_*). */
public interface ShapeDrawableAttrs {
    int getAngle();

    int getBottomLeftRadius();

    int getBottomRightRadius();

    int getCenterColor();

    int getCenterX();

    int getCenterY();

    int getDashGap();

    int getDashWidth();

    int getEndColor();

    int getGradientRadius();

    int getGradientType();

    int getHeight();

    int getInnerRadius();

    int getInnerRadiusRatio();

    int getRadius();

    int getShadowColor();

    int getShadowOffsetX();

    int getShadowOffsetY();

    int getShadowSize();

    int getShape();

    /**
     * The solid colour has one getter per view state (checked, disabled, focused, pressed,
     * selected) besides getSolidColor. The stroke colours follow the same per-state pattern.
     */
    int getSolidCheckedColor();

    int getSolidColor();

    int getSolidDisabledColor();

    int getSolidFocusedColor();

    int getSolidPressedColor();

    int getSolidSelectedColor();

    int getStartColor();

    int getStrokeCenterColor();

    int getStrokeCheckedColor();

    int getStrokeColor();

    int getStrokeDisabledColor();

    int getStrokeEndColor();

    int getStrokeFocusedColor();

    int getStrokePressedColor();

    int getStrokeSelectedColor();

    int getStrokeStartColor();

    int getStrokeWidth();

    int getThickness();

    int getThicknessRatio();

    int getTopLeftRadius();

    int getTopRightRadius();

    int getUseLevel();

    int getWidth();
}
