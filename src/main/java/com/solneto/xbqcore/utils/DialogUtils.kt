package com.solneto.xbqcore.utils

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.solneto.xbqcore.base.AppExecutors

object DialogUtils {
    private var loadingDialog: ProgressDialog? = null

    /**
     * 全局唯一的加载框
     */
    fun showLoading(context: Context, title: String, msg: String, cancelable: Boolean) {
        hideLoading()
        loadingDialog = ProgressDialog.show(context, title, msg, true, cancelable)
    }

    /**
     * 可在任意线程调用
     */
    fun hideLoading() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            AppExecutors.runOnUI { hideLoading() }
            return
        }
        loadingDialog?.let { if (it.isShowing) it.dismiss() }
        loadingDialog = null
    }

    fun showConfirm(context: Context?, msg: String, ok: DialogInterface.OnClickListener) {
        showConfirm(context, "提示", msg, ok)
    }

    fun showConfirm(context: Context?, title: String, msg: String, ok: DialogInterface.OnClickListener) {
        showConfirm(context, title, msg, ok, DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
    }

    fun showConfirm(
        context: Context?, title: String, msg: String, ok: DialogInterface.OnClickListener,
        cancel: DialogInterface.OnClickListener
    ) {
        AlertDialog.Builder(context!!)
            .setTitle(title)
            .setMessage(msg)
            .setPositiveButton("确定", ok)
            .setNegativeButton("取消", cancel)
            .show()
    }

    /**
     * 输入框对话框；点确定时把输入交给 listener，由它决定是否关闭对话框
     */
    fun showEditTextDialog(
        context: Context?, title: String, text: String, okText: String, listener: EditTextDialogListener
    ) {
        val editText = EditText(context).apply { setText(text) }
        val dialog = AlertDialog.Builder(context!!)
            .setTitle(title)
            .setView(editText)
            .setPositiveButton(okText, null)
            .setNegativeButton("取消", null)
            .show()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            listener.onOkClick(dialog, editText.text.toString())
        }
    }

    fun interface EditTextDialogListener {
        fun onOkClick(dialog: DialogInterface, text: String)
    }
}
