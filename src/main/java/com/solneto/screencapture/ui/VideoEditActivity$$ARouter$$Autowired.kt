/*
 * Fills a VideoEditActivity's videoPath and title from the "filePath" and "title" extras of the
 * intent that started it, when ARouter injects into it.
 */
package com.solneto.screencapture.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `VideoEditActivity$$ARouter$$Autowired` : ISyringe{
    private var serializationService:SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type throws ClassCastException here.
        val substitute = target as VideoEditActivity
        substitute.videoPath = substitute.intent.getStringExtra("filePath")
        substitute.title = substitute.intent.getStringExtra("title")
    }
}
