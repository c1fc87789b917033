/*
 * Copies the "filePath" and "title" intent extras into VideoAddCaptionActivity's videoPath and
 * title when ARouter injects the activity.
 */
package com.solneto.screencapture.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `VideoAddCaptionActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as VideoAddCaptionActivity
        // A missing extra leaves the lateinit field unset, and the cast throws for any other
        // target type.
        substitute.getIntent().getStringExtra("filePath")?.let { substitute.videoPath = it }
        substitute.getIntent().getStringExtra("title")?.let { substitute.title = it }
    }
}
