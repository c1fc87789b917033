/*
 * Sends any click on a view to the VIP purchase flow through VipUtils.
 */
package com.solneto.screencapture.ui

import android.view.View
import com.solneto.screencapture.utils.VipUtils

/**
 * 购买vip点击处理
 */
object BuyVipClickHandler : (View) -> Unit {
    override fun invoke(v: View) {
        VipUtils.goBuyVip()
    }
}
