/*
 * Shows a dialog where the user enters a merchant order number to restore membership features. The
 * button launches a coroutine on the activity's lifecycle scope and checks the input on the main
 * thread. It then calls mergeFeatureFromOrder on the IO dispatcher. On success it caches the
 * returned features, dismisses the dialog and runs the callback. On failure it shows the server
 * message. The extension form forwards to the plain function.
 */
package com.solneto.xbqcore.utils

import android.app.AlertDialog
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.solneto.xbqcore.R
import com.solneto.xbqcore.net.HttpUtils
import com.solneto.xbqcore.net.common.CommonApiService
import com.solneto.xbqcore.net.common.dto.MergeFeatureFromOrderDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 通过商户单号恢复会员特权的对话框，恢复成功后回调 onRecoverSuccessCallback
 */
fun showRecoverVipDialog(activity: FragmentActivity, onRecoverSuccessCallback:() -> Unit) {
    val view = activity.layoutInflater.inflate(R.layout.dlg_recover_vip, null, false)
    val etOrderNo = view.findViewById<EditText>(R.id.etOrderNo)
    val btnRecoverVip = view.findViewById<Button>(R.id.btnRecoverVip)
    val dialog = AlertDialog.Builder(activity)
        .setView(view)
        .create()
    btnRecoverVip.setOnClickListener {
        // The coroutine is bound to the activity's lifecycle, so it is cancelled when the activity
        // is destroyed.
        activity.lifecycleScope.launch {
            val orderNoStr = etOrderNo.text.toString()
            if (TextUtils.isEmpty(orderNoStr)) {
                ToastUtils.showShort("请输入商户单号")
                // Empty input stops here, before any network request, and the dialog stays open.
                return@launch
            }
            val resultDto = withContext(Dispatchers.IO) {
                HttpUtils.getService(CommonApiService::class.java)
                    .mergeFeatureFromOrder(
                        MergeFeatureFromOrderDto(orderNoStr)
                    )
            }
            if (resultDto.success()) {
                // The features are cached before the dialog is dismissed and the callback runs.
                CacheUtils.setUserFeatures(resultDto.data)
                ToastUtils.showShort("会员恢复成功")
                dialog.dismiss()
                onRecoverSuccessCallback()
            } else {
                ToastUtils.showShort(resultDto.message)
            }
        }
    }
    dialog.show()
}

/**
 * The distinct JVM name avoids a clash, because both functions compile to a static method that
 * takes a FragmentActivity and a function.
 */
@JvmName("showRecoverVipDialogOf")
fun FragmentActivity.showRecoverVipDialog(onRecoverSuccessCallback: () -> Unit) =
    showRecoverVipDialog(this, onRecoverSuccessCallback)
