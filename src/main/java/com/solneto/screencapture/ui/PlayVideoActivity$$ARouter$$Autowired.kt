/*
 * Copies the launch intent's extras into a PlayVideoActivity's fields by key. Strings become null
 * when their extra is absent, while width and height keep their current values as defaults.
 */
package com.solneto.screencapture.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PlayVideoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        val target = `object` as PlayVideoActivity
        target.videoPath = target.intent.getStringExtra("videoPath")
        target.title = target.intent.getStringExtra("title")
        // Passing the field itself as the default means a missing extra leaves the initializer
        // value of 0 in place.
        target.width = target.intent.getIntExtra("width", target.width)
        target.height = target.intent.getIntExtra("height", target.height)
    }
}
