package com.garrilix.common.helper

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

object TitleBarHelper {
    /** The toolbar's navigation icon goes back, as the back key does. */
    fun initToolbar(activity: AppCompatActivity, toolbar: Toolbar) {
        toolbar.title = ""
        toolbar.setNavigationOnClickListener { activity.onBackPressedDispatcher.onBackPressed() }
    }
}

object TitleFormatter {
    /** A web page's title to show: empty when the page has none and WebView reports its address. */
    fun formatTitle(title: String): CharSequence = if (title.contains("://") || title.startsWith("about:")) "" else title
}
