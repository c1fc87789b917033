/*
 * Ad size helpers that forward to Context extensions; the Float px2dip divides by density, so 300
 * px at 2.0 gives 150.
 */
package com.solneto.xbqad.utils

import android.content.Context

/**
 * 广告尺寸换算
 */
object UIUtils {
    fun px2dip(context: Context, px: Int): Int = context.px2dp(px)

    fun px2dip(context: Context, px: Float): Float = px / context.resources.displayMetrics.density

    fun getScreenWidthDp(context: Context): Int = context.screenWidthDp()

    fun getScreenWidthInPx(context: Context): Int = context.screenWidthPx()

    fun getScreenHeight(context: Context): Int = context.screenSizePx().y
}
