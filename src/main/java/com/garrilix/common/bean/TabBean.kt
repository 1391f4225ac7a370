package com.garrilix.common.bean

/** A bottom tab in the app config's tab_list: its type id and title. */
class TabBean(
    var id: Int = 0,
    var name: String? = ""
)
