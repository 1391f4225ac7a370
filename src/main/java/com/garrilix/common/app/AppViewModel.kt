package com.garrilix.common.app

import androidx.lifecycle.MutableLiveData
import com.kunminx.architecture.ui.callback.UnPeekLiveDataV4
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** The app-wide view model: events and flags the screens share. */
class AppViewModel : BaseViewModel() {
    /** A page for the main screen's pager to show. */
    val scrollPage = UnPeekLiveDataV4<Int>()

    /** The count on the red-envelope tab's badge. */
    val redEnvelopeBadge = UnPeekLiveDataV4<Int>()

    /** True lets back close the tool web page at once instead of stepping back through its history. */
    val backFlag = MutableLiveData(false)

    val userViewModel = UserViewModel()
}

val appViewModel: AppViewModel by lazy { AppViewModel() }
