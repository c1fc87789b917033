/*
 * Receives the result code and data for one StartActivityForResultHelper launch.
 */
package com.solneto.screencapture.utils.activityforresult

import android.content.Intent

/**
 * StartActivityForResultHelper 启动的界面返回时回调
 */
interface ActivityResultCallback {
    fun onResult(resultCode: Int, data: Intent?)
}
