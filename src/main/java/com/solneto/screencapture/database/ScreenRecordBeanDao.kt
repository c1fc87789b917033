/*
 * Declares the Room queries on table t_screen_record; Room generates the implementation, which is
 * reached through ScreenCaptureDatabase.screenRecordDao(). findAll sorts newest id first, and
 * findByVideoPath returns only the latest row that matches a path. insert returns the new row id,
 * and delete returns how many rows it removed, which is zero when nothing matched.
 */
package com.solneto.screencapture.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

/**
 * The builder does not allow main-thread queries, so Room throws if any of these methods runs on
 * the main thread.
 */
@Dao
interface ScreenRecordBeanDao {

    /**
     * 查找所有表数据
     */
    @Query("SELECT * FROM t_screen_record order by id desc")
    fun findAll(): List<ScreenRecordBean>

    /**
     * 根据id获取单条数据
     */
    @Query("SELECT * FROM t_screen_record where id = :id")
    fun findById(id: Long): ScreenRecordBean

    /**
     * 根据视频文件路径查询记录
     */
    @Query("SELECT * FROM t_screen_record WHERE filePath=:videoPath order by id desc limit 1")
    fun findByVideoPath(videoPath: String): ScreenRecordBean


    /**
     * 根据id批量获取数据
     */
    @Query("SELECT * FROM t_screen_record WHERE id IN (:ids)")
    fun findAllByIds(ids: LongArray): List<ScreenRecordBean>

    /**
     * 插入一条数据
     */
    @Insert
    fun insert(record: ScreenRecordBean): Long

    /**
     * 插入多条数据，返回值是所有数据的id
     */
    @Insert
    fun insertAll(vararg records: ScreenRecordBean): List<Long>

    /**
     * 更新所有数据
     */
    @Update
    fun updateAll(vararg records: ScreenRecordBean)

    /**
     * 删除一条数据
     */
    @Delete
    fun delete(record: ScreenRecordBean): Int
}
