/*
 * Holds an old path string and a new path string, both read-only.
 */
package com.solneto.screencapture.event

class VideoEditEvent(val oldPath: String, val newPath: String)
