/*
 * Fills VideoCutActivity's videoPath and title from the "filePath" and "title" string extras of
 * the intent that launched it.
 */
package com.solneto.screencapture.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `VideoCutActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as VideoCutActivity
    // An absent extra leaves the lateinit property unassigned rather than setting null.
    substitute.getIntent().getStringExtra("filePath")?.let { substitute.videoPath = it }
    substitute.getIntent().getStringExtra("title")?.let { substitute.title = it }
  }
}
