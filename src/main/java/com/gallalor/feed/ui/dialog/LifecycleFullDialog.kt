/*
 * Makes a full-screen popup view act as a LifecycleOwner and ViewModelStoreOwner, so subclasses
 * can use lifecycleScope and view models. Attaching to the window sends ON_START to
 * lifecycleRegistry, and detaching sends ON_STOP after clearing this popup's own ViewModelStore.
 */
package com.gallalor.feed.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.lxj.xpopup.impl.FullScreenPopupView

@SuppressLint("ViewConstructor")
open class LifecycleFullDialog(mActivity: Activity) :
    FullScreenPopupView(mActivity), LifecycleOwner, ViewModelStoreOwner {

    /**
     * Each dialog gets its own store; subclasses may replace it through this protected var.
     */
    protected var mViewModelStore: ViewModelStore = ViewModelStore()

    override val viewModelStore: ViewModelStore
        get() = mViewModelStore

    /** True once the popup's lifecycle has ended (on dismissal). */
    protected val isDialogDestroyed get() = lifecycle.currentState == Lifecycle.State.DESTROYED

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onDetachedFromWindow() {
        // Clearing on detach keeps view models from outliving the window; a re-attach reuses the
        // emptied store.
        mViewModelStore.clear()
        super.onDetachedFromWindow()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }
}
