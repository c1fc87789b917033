/*
 * Parcels the path and then the duration; createFromParcel reads them back in that same order, and
 * the two must stay matched.
 */
package com.solneto.xbqcore.utils

import android.os.Parcel
import android.os.Parcelable

/**
 * 音频文件：路径和时长（毫秒）
 */
class AudioInfo(val filePath: String, val duration: Long) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(filePath)
        dest.writeLong(duration)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<AudioInfo> {
        /**
         * readString is forced non-null because writeToParcel always writes the non-null filePath
         * first.
         */
        override fun createFromParcel(source: Parcel) = AudioInfo(source.readString()!!, source.readLong())
        override fun newArray(size: Int) = arrayOfNulls<AudioInfo>(size)
    }
}
