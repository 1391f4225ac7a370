/*
 * Holds a title string with its position and a size value.
 */
package com.gallalor.feed.ui.dialog

data class TitleData(var index: Int, var size: Int, var title: String) {
}
