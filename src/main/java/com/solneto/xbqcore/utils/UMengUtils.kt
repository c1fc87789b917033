package com.solneto.xbqcore.utils

import android.content.Context

/**
 * 统计：代码中没有统计 SDK，这里只记下两步的状态——应用启动时预初始化，用户同意隐私政策后才正式初始化
 */
object UMengUtils {
    var isPreInited = false
        private set
    var isInited = false
        private set

    fun preinit(context: Context) {
        isPreInited = true
    }

    fun init(context: Context) {
        isInited = true
    }
}
