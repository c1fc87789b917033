package com.solneto.xbqcore.utils.contentresolver

import android.os.Parcel
import android.os.Parcelable

/**
 * 媒体库中的一首音乐；url 为文件路径
 */
class MusicContentInfo() : Parcelable {
    var title: String? = null
    var url: String? = null
    /** 毫秒 */
    var duration: Long = 0
    var size: Long = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(url)
        dest.writeLong(duration)
        dest.writeLong(size)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<MusicContentInfo> {
        override fun createFromParcel(source: Parcel) = MusicContentInfo().apply {
            title = source.readString()
            url = source.readString()
            duration = source.readLong()
            size = source.readLong()
        }

        override fun newArray(size: Int) = arrayOfNulls<MusicContentInfo>(size)
    }
}
