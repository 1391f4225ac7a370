package com.garrilix.mvvm.base

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import me.hgj.jetpackmvvm.base.fragment.BaseVmVbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * Base of the app's fragment screens: the view model and the binding come from the type arguments
 * (see [BaseVmVbFragment]); the binding's lifecycle owner is the view's.
 */
abstract class BaseDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmVbFragment<VM, DB>() {

    val mDatabind: DB get() = mViewBind

    private var loadingDialog: ProgressDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mDatabind.lifecycleOwner = viewLifecycleOwner
        super.onViewCreated(view, savedInstanceState)
    }

    @Suppress("DEPRECATION")
    override fun showLoading(message: String) {
        val dialog = loadingDialog ?: ProgressDialog(mActivity).also { loadingDialog = it }
        dialog.setMessage(message)
        dialog.show()
    }

    override fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    /** True once the view is gone: results that arrive later must not touch [mDatabind]. */
    fun isViewDestroyed() = !isAdded || view == null
    val isViewDestroyed: Boolean @JvmName("viewDestroyed") get() = isViewDestroyed()
    val isViewGone get() = isViewDestroyed()
    fun isFragmentDestroyed() = isViewDestroyed()
    fun isFragmentGone() = isViewDestroyed()
    fun isInvalid() = isViewDestroyed()
    fun isStateInvalid() = isViewDestroyed()
    fun isFragmentInvalid() = isViewDestroyed()
    fun isPageDestroyed() = isViewDestroyed()

    /** A dialog can't be shown from a page whose view is gone. */
    fun shouldSkipVipDialog() = isViewDestroyed()

    /** True while the fragment is not started: before its start and after its stop. */
    val isStopped get() = !lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    /** Opens [fragment] full screen in the app's container activity. */
    fun startFragment(fragment: Fragment) = BaseReplaceFragmentActivity.start(fragment, mActivity)
    fun start(fragment: Fragment) = startFragment(fragment)
    fun navigateTo(fragment: Fragment) = startFragment(fragment)
}
