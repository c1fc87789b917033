package com.solneto.xbqcore.utils

import android.os.Looper
import android.widget.Toast
import com.solneto.xbqcore.base.AppExecutors

object ToastUtils {
    /**
     * 可在任意线程调用
     */
    fun show(msg: String?) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            AppExecutors.runOnUI { show(msg) }
            return
        }
        Toast.makeText(UtilInitial.context, msg, Toast.LENGTH_SHORT).show()
    }
}
