/*
 * Fills the activity's videoPath and title from the intent's "filePath" and "title" string extras,
 * and looks up ARouter's SerializationService first; the target must be a
 * VideoAddWatermarkActivity.
 */
package com.solneto.screencapture.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `VideoAddWatermarkActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as VideoAddWatermarkActivity
    // a missing extra leaves the property uninitialized
    substitute.intent.getStringExtra("filePath")?.let { substitute.videoPath = it }
    substitute.intent.getStringExtra("title")?.let { substitute.title = it }
  }
}
