package unnamed;

/** Styleable indexes of a shape button's button drawable attributes (shape_button*). */
public interface ButtonDrawableAttrs {
    int getButtonCheckedDrawable();

    int getButtonDisabledDrawable();

    int getButtonDrawable();

    int getButtonFocusedDrawable();

    int getButtonPressedDrawable();

    int getButtonSelectedDrawable();
}
