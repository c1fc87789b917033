/*
 * Builds a non-cancelable exit dialog that embeds an ad view inflated from dlg_tp and lets the
 * user stay or exit through the caller's callback.
 */
package com.solneto.xbqad.csj

import android.app.Activity
import android.app.AlertDialog
import android.view.LayoutInflater
import com.solneto.xbqad.R

class TpDialog {
    companion object {
        const val TAG = "TpDialog"

        /**
         * @param onExitApp 退出应用
         */
        fun show(activity: Activity, onExitApp: (() -> Unit)?) {
            val view = LayoutInflater.from(activity)
                .inflate(R.layout.dlg_tp, null, false)
            val tpView = view.findViewById<TTExpressCpView>(R.id.adview)
            tpView.init(activity)

            // Back key and outside taps cannot dismiss it; 取消 only closes the dialog, and 退出应用
            // runs onExitApp when it is not null.
            AlertDialog.Builder(activity)
                .setView(view)
                .setNegativeButton("取消") { _, _ ->

                }
                .setPositiveButton("退出应用") { _, _ ->
                    onExitApp?.invoke()
                }
                .setCancelable(false)
                .show()
        }
    }
}
