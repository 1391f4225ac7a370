/*
 * Always reports itself focused, so a TextView set to marquee ellipsizing scrolls without really
 * holding focus.
 */
package com.gallalor.feed.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class MarqueTextView : TextView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
    }
    override fun isFocused(): Boolean {
        return true
    }
}
