/*
 * getDatabasePath picks the file, and both openOrCreateDatabase overloads open whatever it
 * returns. They pass the factory and error handler on, but not the mode.
 */
package com.solneto.xbqcore.base

import android.content.Context
import android.content.ContextWrapper
import android.database.DatabaseErrorHandler
import android.database.sqlite.SQLiteDatabase
import java.io.File

/**
 * 把数据库放在应用的外部文件目录 database/ 下，与录屏、截图等媒体文件放在一起；外部存储不可用时用默认位置
 */
class DatabaseContext(base: Context) : ContextWrapper(base) {

    override fun getDatabasePath(name: String): File {
        // getExternalFilesDir returns null when external storage is unavailable.
        val dir = getExternalFilesDir("database") ?: return super.getDatabasePath(name)
        return File(dir, name)
    }

    override fun openOrCreateDatabase(name: String, mode: Int, factory: SQLiteDatabase.CursorFactory?): SQLiteDatabase =
        SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory)

    override fun openOrCreateDatabase(
        name: String, mode: Int, factory: SQLiteDatabase.CursorFactory?, errorHandler: DatabaseErrorHandler?
    ): SQLiteDatabase = SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name).path, factory, errorHandler)
}
