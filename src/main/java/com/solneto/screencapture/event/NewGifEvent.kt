/*
 * Carries the File of a GIF as a read-only value.
 */
package com.solneto.screencapture.event

import java.io.File

class NewGifEvent(val gifPath: File)
