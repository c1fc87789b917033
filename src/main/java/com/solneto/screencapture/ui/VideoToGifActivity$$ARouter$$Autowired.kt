/*
 * Copies the "filePath" and "title" string extras from the launching intent into
 * VideoToGifActivity's lateinit fields. A missing extra leaves its field unassigned.
 */
package com.solneto.screencapture.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `VideoToGifActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: VideoToGifActivity = target as VideoToGifActivity
        // Because null extras are skipped, reading an unassigned videoPath or title later throws
        // UninitializedPropertyAccessException.
        substitute.getIntent().getStringExtra("filePath")?.let { substitute.videoPath = it }
        substitute.getIntent().getStringExtra("title")?.let { substitute.title = it }
    }
}
