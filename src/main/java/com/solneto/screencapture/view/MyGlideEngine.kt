package com.solneto.screencapture.view

import com.zhihu.matisse.engine.ImageEngine

/**
 * The picker's thumbnail loader. The picker (stubs/com.zhihu.matisse) hands the pick to the system
 * picker, which draws its own thumbnails, so no loading member is called on it.
 */
class MyGlideEngine : ImageEngine
