package com.garrilix.mvvm.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * A screen bound to [mDatabind], inflated from the second type argument through its static
 * inflate(LayoutInflater, ViewGroup, boolean), with the screen as the binding's lifecycle owner.
 */
abstract class BaseDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseNoDbActivity<VM>() {

    lateinit var mDatabind: DB

    /** The binding names the layout, so screens need not. */
    override fun layoutId() = 0

    @Suppress("UNCHECKED_CAST")
    override fun initContentView() {
        val inflate = typeArgument(1).getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        mDatabind = inflate.invoke(null, layoutInflater, null, false) as DB
        mDatabind.lifecycleOwner = this
        setContentView(mDatabind.root)
    }
}
