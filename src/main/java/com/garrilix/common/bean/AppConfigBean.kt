package com.garrilix.common.bean

/** The app config from the backend: the user's uid, tabs, ad switches and links. */
class AppConfigBean(
    var uid: String = "",
    var tab_list: List<TabBean>? = null,
    var liuliang_group_key: String = "",
    var liuliang_group_value: String = "",
    var isStoreKpSwitch: Boolean = false,
    var isXxlKpSwitch: Boolean = false,
    var isAppOpenScreenSwitch: Boolean = false,
    var app_open_kp_time: Int = 0,
    var adXxlSwitch: Int = 0,
    var kpWrongClickSwitch: Int = 0,
    var kpWrongClickNum: Int = 0,
    var kpClickNum: Int = 0,
    var gdtClickSwitch: Int = 0,
    var ttClickSwitch: Int = 0,
    var ksClickSwitch: Int = 0,
    var bdClickSwitch: Int = 0,
    var is_show_qhb_tab: Int = 0,
    var vip_url: String = "",
    var app_record_number: String = "",
    var is_rta_target: Boolean = false,
    /** The start mode (KEY_TO_MAIN_ACTIVITY): 1 the tool web home, 0 the drama main screen. */
    var to_main_activity: Int = 1,
    private var newConfig: Boolean = true
) {
    fun setIs_rta_target(target: Boolean) { is_rta_target = target }
    fun setNewConfig(isNew: Boolean) { newConfig = isNew }
}
