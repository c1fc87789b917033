/*
 * Pairs a ScreenRecordBean with a success flag; neither field can change.
 */
package com.solneto.screencapture.event

import com.solneto.screencapture.database.ScreenRecordBean

class RecordStopEvent(val record: ScreenRecordBean, val success: Boolean)
