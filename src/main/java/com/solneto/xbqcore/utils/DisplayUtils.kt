package com.solneto.xbqcore.utils

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.WindowManager

object DisplayUtils {
    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    fun getScreenWidth(context: Context): Int = metrics(context, true).widthPixels

    fun getScreenHeight(context: Context): Int = metrics(context, true).heightPixels

    /**
     * 虚拟导航栏的高度：屏幕实际尺寸与应用可用尺寸之差（横屏时导航栏在侧边）
     */
    fun getVirtualBarHeigh(context: Context): Int {
        val real = metrics(context, true)
        val usable = metrics(context, false)
        return maxOf(real.heightPixels - usable.heightPixels, real.widthPixels - usable.widthPixels)
    }

    @Suppress("DEPRECATION")
    private fun metrics(context: Context, real: Boolean): DisplayMetrics {
        val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        return DisplayMetrics().also { if (real) display.getRealMetrics(it) else display.getMetrics(it) }
    }
}
