package com.garrilix.common.bean

/** The latest app version; [is_update] is 1 when it is newer than the one asked about. */
class VersionBean(
    var version: Int = 0,
    var version_name: String? = "",
    var url: String? = "",
    var desc: String? = "",
    var is_update: Int = 0
)
