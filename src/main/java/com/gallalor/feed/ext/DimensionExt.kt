package com.gallalor.feed.ext

import me.hgj.jetpackmvvm.base.appContext
import unnamed.dp2px

/** This many dp, in px. */
fun Int.dp(): Int = dp2px(appContext, toFloat())
