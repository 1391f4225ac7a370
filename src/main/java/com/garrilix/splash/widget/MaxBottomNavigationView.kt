package com.garrilix.splash.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.bottomnavigation.BottomNavigationView

/** The main screen's bottom bar: takes as many tabs as the config lists (the library stops at 5). */
class MaxBottomNavigationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BottomNavigationView(context, attrs) {

    override fun getMaxItemCount() = 10
}
