package unnamed;

/** Styleable indexes of a shape view's text colour attributes (shape_text*). */
public interface TextColorAttrs {
    int getTextCenterColor();

    int getTextCheckedColor();

    int getTextColor();

    int getTextDisabledColor();

    int getTextEndColor();

    int getTextFocusedColor();

    int getTextGradientOrientation();

    int getTextPressedColor();

    int getTextSelectedColor();

    int getTextStartColor();

    int getTextStrokeColor();

    int getTextStrokeSize();
}
