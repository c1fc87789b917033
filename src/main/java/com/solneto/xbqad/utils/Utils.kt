package com.solneto.xbqad.utils

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.annotation.Px

fun Context.px2dp(@Px pxValue: Int): Int {
    val scale: Float = resources.displayMetrics.density
    return (pxValue / scale + 0.5f).toInt()
}

fun Context.dp2px(dp: Int): Int {
    val metrics: DisplayMetrics = resources.displayMetrics
    return (dp * metrics.density + 0.5f).toInt()
}

fun Context.screenWidthDp(): Int = px2dp(screenWidthPx())

@Px
fun Context.screenWidthPx(): Int {
    val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val size = Point()
    wm.defaultDisplay.getSize(size)
    return size.x
}

/**
 * 获取屏幕尺寸像素
 */
fun Context.screenSizePx(): Point {
    val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val point = Point()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val displayBounds = wm.currentWindowMetrics.bounds
        // This returns the window bounds including your app window insets and display cutout.
        // Your app may include system bars, etc.
        // Use windowMetrics.getWindowInsets() to get the display cutout.
        point.x = displayBounds.width()
        point.y = displayBounds.height()
    } else {
        wm.defaultDisplay.getSize(point)
    }
    return point
}

fun Context.screenSizeDp(): Point {
    val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val point = Point()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val displayBounds = wm.currentWindowMetrics.bounds
        // This returns the window bounds including your app window insets and display cutout.
        // Your app may include system bars, etc.
        // Use windowMetrics.getWindowInsets() to get the display cutout.
        point.x = displayBounds.width()
        point.y = displayBounds.height()
    } else {
        wm.defaultDisplay.getSize(point)
    }
    return Point(px2dp(point.x), px2dp(point.y))
}
