/*
 * Two helpers using UtilInitial's context: one broadcasts ACTION_CLOSE_SYSTEM_DIALOGS, the other
 * starts the home screen.
 */
package com.solneto.xbqcore.utils

import android.content.Intent

object AndroidUtils {
    /**
     * 收起通知栏
     */
    @Suppress("DEPRECATION")
    fun collapseStatusBar() {
        UtilInitial.context.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
    }

    /**
     * 回到桌面
     */
    fun goDeskHome() {
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity.
        UtilInitial.context.startActivity(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
