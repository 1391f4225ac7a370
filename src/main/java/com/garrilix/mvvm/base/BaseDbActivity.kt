package com.garrilix.mvvm.base

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** A screen whose layout is bound to [mDatabind], with the screen as the binding's lifecycle owner. */
abstract class BaseDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseNoDbActivity<VM>() {

    lateinit var mDatabind: DB

    override fun initContentView() {
        mDatabind = DataBindingUtil.setContentView(this, layoutId())
        mDatabind.lifecycleOwner = this
    }

    /** [mDatabind] under the getter name some screens call. */
    @JvmName("databind")
    fun getMDatabind(): DB = mDatabind
}
