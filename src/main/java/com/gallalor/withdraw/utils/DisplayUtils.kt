/*
 * Provides Activity liveness checks, px/dp conversion with round-half-up, screen size read from
 * the default display and returned in dp, and a typed activity launcher; the DisplayUtils object
 * forwards to the top-level functions.
 */
package com.gallalor.withdraw.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.DisplayMetrics
import android.view.WindowManager
import unnamed.Callback2

fun Activity.isActivityValid(): Boolean {
    // Valid only while the activity is neither finishing nor destroyed.
    return !isFinishing && !isDestroyed
}

fun Activity.isActivityInvalid(): Boolean {
    return !isActivityValid()
}

fun getScreenHeight(context: Context): Int {
    val manager: WindowManager =
        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val dm = DisplayMetrics()
    manager.defaultDisplay.getMetrics(dm);
    // Returns dp, not pixels: heightPixels goes through pxToDp with the context's density.
    return pxToDp(dm.heightPixels.toFloat(), context);
}

/**
 * 获取屏幕宽度
 */
fun getScreenWidth(context: Context): Int {
    val manager: WindowManager =
        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val dm = DisplayMetrics()
    manager.defaultDisplay.getMetrics(dm);
    return pxToDp(dm.widthPixels.toFloat(), context);
}

/**
 * 像素px转成dp
 */
fun pxToDp(pxValue: Float, context: Context): Int {
    // Adding 0.5 before truncating rounds to nearest: 301 px at density 2.0 gives 150.5 + 0.5 =
    // 151.
    return (pxValue / context.resources.displayMetrics.density + 0.5f).toInt()
}

fun dpToPx(dpValue: Float, context: Context): Int {
    return (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
}

/**
 * The block receives the Intent aimed at T before it is started, so extras and flags set there
 * reach the launched activity.
 */
inline fun <reified T> startActivity(context: Context, block: Callback2<Intent, Unit>) {
    val intent = Intent(context, T::class.java)
    block.invoke(intent)
    context.startActivity(intent)
}

/** The functions above as their Kotlin callers name them (DisplayUtils.x). */
object DisplayUtils {
    fun isActivityInvalid(activity: Activity) = activity.isActivityInvalid()
    fun getScreenWidth(context: Context) = com.gallalor.withdraw.utils.getScreenWidth(context)
    fun getScreenHeight(context: Context) = com.gallalor.withdraw.utils.getScreenHeight(context)
    fun dpToPx(dpValue: Float, context: Context) = com.gallalor.withdraw.utils.dpToPx(dpValue, context)
}
