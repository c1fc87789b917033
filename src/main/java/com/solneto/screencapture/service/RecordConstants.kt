/*
 * Integer codes for recording orientation and video quality. Each group is a separate range
 * counting up from 0.
 */
package com.solneto.screencapture.service

class RecordConstants {
    companion object {
        // 视频方向
        val RECORD_ORIENTATION_VERTICAL = 0
        val RECORD_ORIENTATION_HORIZONTAL = 1

        // 视频质量
        val RECORD_QUALITY_STANDARD = 0
        val RECORD_QUALITY_HIGH = 1
        val RECORD_QUALITY_SUPPER = 2
        val RECORD_QUALITY_COMMON = 3
    }
}
