package com.garrilix.common.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** Base of the plain screens: applies the status bar style of [initImmersionBar] at creation. */
abstract class BaseFragmentActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initImmersionBar()
    }

    /** The screen's status bar style. */
    protected open fun initImmersionBar() {}
}
