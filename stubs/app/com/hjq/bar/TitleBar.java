// Stand-in for TitleBar (com.hjq.bar, JitPack only): a back icon on the left, the title in the middle and
// a text on the right, set by the title/titleColor/leftIcon/rightTitle attributes.
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout {
    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private OnTitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only title, rightTitle, leftIcon and titleColor are read here, and the left part never
        // gets a text, while the real TitleBar supports many more attributes.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        leftView = addPart(Gravity.START | Gravity.CENTER_VERTICAL, null, () -> listener.onLeftClick(this));
        titleView = addPart(Gravity.CENTER, a.getText(R.styleable.TitleBar_title), () -> listener.onTitleClick(this));
        rightView = addPart(Gravity.END | Gravity.CENTER_VERTICAL, a.getText(R.styleable.TitleBar_rightTitle), () -> listener.onRightClick(this));
        Drawable icon = a.getDrawable(R.styleable.TitleBar_leftIcon);
        leftView.setCompoundDrawablesWithIntrinsicBounds(icon != null ? icon : context.getDrawable(R.drawable.ui_title_bar_back), null, null, null);
        titleView.setTextSize(18);
        if (a.hasValue(R.styleable.TitleBar_titleColor)) titleView.setTextColor(a.getColor(R.styleable.TitleBar_titleColor, 0));
        a.recycle();
    }

    private TextView addPart(int gravity, CharSequence text, Runnable click) {
        TextView view = new TextView(getContext());
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setSingleLine();
        view.setText(text);
        view.setOnClickListener(v -> {
            if (listener != null) click.run();
        });
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
        return this;
    }

    public TitleBar setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public Drawable getLeftIcon() {
        return leftView.getCompoundDrawables()[0];
    }
}
