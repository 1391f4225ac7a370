/* Stand-in for JetpackMvvm's BaseViewModel: a ViewModel with the loading-dialog events. */
package me.hgj.jetpackmvvm.base.viewmodel

import androidx.lifecycle.ViewModel
import com.kunminx.architecture.ui.callback.UnPeekLiveDataV4

open class BaseViewModel : ViewModel() {

    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }

    inner class UiLoadingChange {
        /** The message of a loading dialog to show. */
        val showDialog by lazy { UnPeekLiveDataV4<String>() }

        /** Any value closes the loading dialog. */
        val dismissDialog by lazy { UnPeekLiveDataV4<Boolean>() }
    }
}
