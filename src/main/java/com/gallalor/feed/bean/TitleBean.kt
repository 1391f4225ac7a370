/*
 * Immutable title text with a Gravity alignment, defaulting to start-aligned empty text.
 */
package com.gallalor.feed.bean

import android.view.Gravity

class TitleBean(
    val gravity: Int = Gravity.START,
    val title: String = ""
)
