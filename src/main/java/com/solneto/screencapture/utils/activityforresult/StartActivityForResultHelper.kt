/*
 * Gets a screen's result through a headless fragment, so the host activity needs no
 * onActivityResult override. The helper reuses the ResultFragment stored under TAG, or adds one.
 * That fragment gives each launch its own request code and keeps the callback until the matching
 * result arrives.
 */
package com.solneto.screencapture.utils.activityforresult

import android.content.Intent
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * 不用重写 onActivityResult 也能拿到界面返回结果：由一个无界面的 Fragment 代为启动并接收结果
 */
object StartActivityForResultHelper {
    private const val TAG = "StartActivityForResultHelper"

    fun startActivityForResult(activity: FragmentActivity, intent: Intent, callback: ActivityResultCallback) {
        val fragmentManager = activity.supportFragmentManager
        val fragment = fragmentManager.findFragmentByTag(TAG) as ResultFragment?
            ?: ResultFragment().also { fragmentManager.beginTransaction().add(it, TAG).commitNowAllowingStateLoss() }
        fragment.start(intent, callback)
    }

    class ResultFragment : Fragment() {
        private val callbacks = SparseArray<ActivityResultCallback>()
        private var nextRequestCode = 1

        fun start(intent: Intent, callback: ActivityResultCallback) {
            val requestCode = nextRequestCode++
            callbacks.put(requestCode, callback)
            startActivityForResult(intent, requestCode)
        }

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            val callback = callbacks.get(requestCode) ?: return
            // The entry is removed before the call, so each callback fires at most once.
            callbacks.remove(requestCode)
            callback.onResult(resultCode, data)
        }
    }
}
