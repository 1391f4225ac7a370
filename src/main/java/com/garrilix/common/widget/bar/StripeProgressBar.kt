package com.garrilix.common.widget.bar

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** The splash's horizontal loading bar (setMax / setProgress). */
class StripeProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs, 0, android.R.style.Widget_Material_ProgressBar_Horizontal)
