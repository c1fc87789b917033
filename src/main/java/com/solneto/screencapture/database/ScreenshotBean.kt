package com.solneto.screencapture.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 一条截图记录（表 screenshot）
 */
@Entity(tableName = "screenshot")
class ScreenshotBean {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    var userName: String? = null
    var date: Long = 0
}
