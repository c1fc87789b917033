/*
 * Gates the screen capture feature behind membership. isFreeOrVip asks the shared cache whether
 * that feature may be used. The purchase dialog and goBuyVip both lead to the product list for the
 * same feature.
 */
package com.solneto.screencapture.utils

import android.app.AlertDialog
import android.content.Context

import com.solneto.xbqcore.constants.FeatureEnum
import com.solneto.xbqcore.utils.CacheUtils
import com.solneto.xbqcore.utils.CommonNavigations

/**
 * Vip相关工具
 */
object VipUtils {

    fun isFreeOrVip(): Boolean {
        return CacheUtils.isFreeOrCanUse(FeatureEnum.SCREEN_CAPTURE)
    }

    /**
     * 显示购买会员弹窗
     */
    fun showBuyVipDialog(context: Context) {
        // The dialog is not cancelable, so back presses and outside taps do not close it; the user
        // must choose a button, and the buy path dismisses the dialog before navigating.
        AlertDialog.Builder(context)
            .setTitle("提示")
            .setMessage("需购买会员才能使用此功能，是否现在购买会员？")
            .setNegativeButton("暂不考虑") { dialog, _ ->
                dialog.dismiss()
            }
            .setCancelable(false)
            .setPositiveButton("购买") { dialog, _ ->
                dialog.dismiss()
                goBuyVip()
            }
            .show()
    }

    /**
     * 跳转购买会员
     */
    fun goBuyVip() {
        CommonNavigations.goActCommonProductList(
            FeatureEnum.SCREEN_CAPTURE,
            "购买会员",
            "购买会员解锁全部功能"
        )
    }
}
