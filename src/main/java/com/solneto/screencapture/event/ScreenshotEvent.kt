/*
 * Wraps one image File; as a plain class, instances compare by identity.
 */
package com.solneto.screencapture.event

import java.io.File

class ScreenshotEvent(val imageFile: File)
