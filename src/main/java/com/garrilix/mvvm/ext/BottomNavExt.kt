package com.garrilix.mvvm.ext

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView

/** Shows every tab's label, and keeps a long press on the items of [ids] from popping a tooltip. */
fun setupBottomNav(nav: BottomNavigationView, ids: List<Int>) {
    nav.labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_LABELED
    ids.forEach { nav.findViewById<View>(it)?.setOnLongClickListener { true } }
}
