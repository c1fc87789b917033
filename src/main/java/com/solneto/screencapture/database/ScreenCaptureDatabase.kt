/*
 * Holds one shared Room database of screen recordings and screenshots, which init builds and
 * instance then hands out. The schema is version 2. If a schema change has no migration, Room
 * drops and recreates the tables instead of failing, so stored rows are lost.
 */
package com.solneto.screencapture.database

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.solneto.xbqcore.base.DatabaseContext

@Database(entities = [ScreenRecordBean::class, ScreenshotBean::class], version = 2)
abstract class ScreenCaptureDatabase : RoomDatabase() {

    abstract fun screenRecordDao(): ScreenRecordBeanDao
    abstract fun screenshotDao(): ScreenshotBeanDao

    companion object {

        /**
         * Calling instance() before init throws, because this lateinit field stays unset until
         * init runs.
         */
        private lateinit var scDatabase: ScreenCaptureDatabase

        @Synchronized
        fun init(context: Context) {
            // Room opens screenRecord.db through the DatabaseContext wrapper rather than through
            // the plain context.
            scDatabase = Room.databaseBuilder(
                DatabaseContext(context),
                ScreenCaptureDatabase::class.java,
                "screenRecord.db"
            )
                    .fallbackToDestructiveMigration()
                    .build();
        }

        fun instance() = scDatabase
    }
}
