/*
 * Bundles an output file, its VideoEncodeConfig and a total in milliseconds.
 */
package com.solneto.screencapture.event

import com.solneto.screencapture.record.VideoEncodeConfig

import java.io.File

class RecordFileSuccessEvent(val file: File, val video: VideoEncodeConfig, val totalMs: Long)
