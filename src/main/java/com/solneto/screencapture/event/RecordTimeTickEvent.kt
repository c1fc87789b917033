/*
 * Carries the elapsed count totalSeconds as one read-only Int.
 */
package com.solneto.screencapture.event

class RecordTimeTickEvent(val totalSeconds: Int)
