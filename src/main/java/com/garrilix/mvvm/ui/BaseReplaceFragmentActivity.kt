package com.garrilix.mvvm.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * The app's container activity: shows one fragment instance full screen. The fragments take
 * constructor arguments, so [start] hands the instance over in-process, keyed by an intent extra.
 */
class BaseReplaceFragmentActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState != null) return
        val fragment = pending.remove(intent.getIntExtra(EXTRA_KEY, 0)) ?: return finish()
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
    }

    companion object {
        private const val EXTRA_KEY = "fragment_key"
        private val pending = HashMap<Int, Fragment>()
        private var lastKey = 0

        /** Opens [fragment] from [activity]; a given [bundle] becomes the fragment's arguments. */
        @JvmStatic
        fun start(fragment: Fragment, activity: Activity, bundle: Bundle? = null) {
            bundle?.let { fragment.arguments = it }
            pending[++lastKey] = fragment
            activity.startActivity(Intent(activity, BaseReplaceFragmentActivity::class.java).putExtra(EXTRA_KEY, lastKey))
        }

        @JvmStatic
        fun replaceFragment(fragment: Fragment, activity: Activity) = start(fragment, activity)
    }
}
