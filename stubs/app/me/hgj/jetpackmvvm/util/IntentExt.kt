/* Stand-in for JetpackMvvm's Intent.get: an extra of the default's type, or the default. */
package me.hgj.jetpackmvvm.util

import android.content.Intent

@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <O> Intent.get(key: String, defaultValue: O? = null): O? =
    (extras?.get(key) as? O) ?: defaultValue
