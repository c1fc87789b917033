/*
 * Declares the Room queries for the screenshot table, reached through screenshotDao(); both list
 * queries return the newest date first.
 */
package com.solneto.screencapture.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface ScreenshotBeanDao {

    @Query("SELECT * FROM screenshot ORDER BY date DESC")
    fun findAll(): List<ScreenshotBean>

    /**
     * With a non-null id, IS matches exactly like =.
     */
    @Query("SELECT * FROM screenshot WHERE id IS :id")
    fun findById(id: Long): ScreenshotBean

    /**
     * A non-null userName matches like =, so rows whose userName is NULL are never returned.
     */
    @Query("SELECT * FROM screenshot WHERE userName IS :userName ORDER BY date DESC")
    fun findAllByUserName(userName: String): List<ScreenshotBean>

    @Query("SELECT * FROM screenshot WHERE id IN (:ids)")
    fun findAllByIds(ids: LongArray): List<ScreenshotBean>

    /**
     * Unlike the record DAO, insert and delete here return nothing, so new ids and deleted counts
     * are not reported.
     */
    @Insert
    fun insertAll(vararg screenshots: ScreenshotBean)

    @Update
    fun updateAll(vararg screenshots: ScreenshotBean)

    @Delete
    fun delete(screenshot: ScreenshotBean)
}
