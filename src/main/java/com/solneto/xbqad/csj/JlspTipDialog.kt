/*
 * Shows a dialog that the back key or an outside tap cannot dismiss, offering to buy membership,
 * watch an ad, or cancel. Each button runs its matching optional callback, and when the config
 * turns the option off, the dialog is skipped and onBuyVip runs directly.
 */
package com.solneto.xbqad.csj

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import com.solneto.xbqad.utils.XbqAdConfig

class JlspTipDialog(
    val context: Context
) {

    var onCancel: (() -> Unit)? = null

    var onBuyVip: (() -> Unit)? = null

    var onLookVideo: (() -> Unit)? = null

    fun showTip(msg: String) {
        if (XbqAdConfig.showJlsp()) {
            AlertDialog.Builder(context).setMessage(
                msg
            ).setPositiveButton("购买会员") { dialog, which ->
                onBuyVip?.invoke()
            }.setNegativeButton("观看广告") { dialog, which ->
                onLookVideo?.invoke()
            }.setNeutralButton("取消") { dialog, which ->
                onCancel?.invoke()
            }.setCancelable(false).show()
        } else {
            onBuyVip?.invoke()
        }
    }

}
