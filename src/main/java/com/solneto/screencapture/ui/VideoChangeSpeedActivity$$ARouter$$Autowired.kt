/*
 * Copies the "filePath" and "title" string extras from the activity's launching intent into
 * videoPath and title. An absent extra leaves that lateinit field unset.
 */
package com.solneto.screencapture.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Found by ARouter through its class name; fills the activity's fields from the intent extras.
open class `VideoChangeSpeedActivity$$ARouter$$Autowired`: ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if any other target is passed in.
        val substitute: VideoChangeSpeedActivity = target as VideoChangeSpeedActivity
        substitute.intent.getStringExtra("filePath")?.let { substitute.videoPath = it }
        substitute.intent.getStringExtra("title")?.let { substitute.title = it }
    }
}
