/*
 * Holds one row of t_screen_record. The twelve private fields map one to one to the columns
 * ScreenCaptureDatabase_Impl creates, and Room reaches them through the getter and setter pairs.
 */
package com.solneto.screencapture.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 一条录屏记录，列与 ScreenRecordBeanDao_Impl 绑定的一致；缩略图不入库，放在视频文件旁
 */
@Entity(tableName = "t_screen_record")
public class ScreenRecordBean {
    /**
     * autoGenerate makes id an AUTOINCREMENT INTEGER primary key in the created table.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String userName;
    private String title;
    private String filePath;
    /**
     * fileSize, duration and createTime are long and the rest are int or boolean, yet every one of
     * them is stored as an INTEGER NOT NULL column.
     */
    private long fileSize;
    private long duration;
    private long createTime;
    private int width;
    private int height;
    private int orientation;
    private int quality;
    private boolean enableVoice;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
    public long getFileSize() { return fileSize; }
    public void setFileSize(long fileSize) { this.fileSize = fileSize; }
    public long getDuration() { return duration; }
    public void setDuration(long duration) { this.duration = duration; }
    public long getCreateTime() { return createTime; }
    public void setCreateTime(long createTime) { this.createTime = createTime; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public int getOrientation() { return orientation; }
    public void setOrientation(int orientation) { this.orientation = orientation; }
    public int getQuality() { return quality; }
    public void setQuality(int quality) { this.quality = quality; }
    public boolean getEnableVoice() { return enableVoice; }
    public void setEnableVoice(boolean enableVoice) { this.enableVoice = enableVoice; }

    /**
     * Derived, not stored: the full video path plus _thumb.jpg, extension included, so
     * /sdcard/rec/a.mp4 gives /sdcard/rec/a.mp4_thumb.jpg. A null filePath yields the string
     * null_thumb.jpg.
     */
    public String getThumbPath() { return filePath + "_thumb.jpg"; }
}
