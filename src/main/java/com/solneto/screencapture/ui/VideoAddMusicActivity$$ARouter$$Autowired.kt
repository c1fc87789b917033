/*
 * Copies the "filePath" and "title" string extras of the launching intent into a
 * VideoAddMusicActivity's videoPath and title, leaving each unset when its extra is absent.
 */
package com.solneto.screencapture.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the activity's class name plus this suffix
class `VideoAddMusicActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as VideoAddMusicActivity
    // videoPath is lateinit, so a missing "filePath" extra makes later reads throw.
    substitute.intent.getStringExtra("filePath")?.let { substitute.videoPath = it }
    substitute.intent.getStringExtra("title")?.let { substitute.title = it }
  }
}
