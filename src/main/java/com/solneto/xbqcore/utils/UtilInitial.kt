package com.solneto.xbqcore.utils

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.Utils

/**
 * 保存应用的 Context，供不带 Context 参数的工具类使用；同时初始化 utilcode
 */
object UtilInitial {
    lateinit var context: Context
        private set

    fun init(context: Context) {
        this.context = context.applicationContext
        Utils.init(this.context as Application)
    }
}
