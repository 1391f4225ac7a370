package com.garrilix.common.bean

import androidx.fragment.app.Fragment

/** A built bottom tab: menu item [id], tab [type], title, icon (-1 for none) and its page. */
class TabData(val id: Int, val type: Int) {
    var title: String? = null
        private set
    var icon: Int = -1
        private set
    var content: Fragment? = null
        private set

    fun setTitle(title: String?) { this.title = title }
    fun setIcon(icon: Int) { this.icon = icon }
    fun setContent(content: Fragment) { this.content = content }
}
