package com.solneto.xbqcore.utils.contentresolver

import android.content.Context
import android.provider.MediaStore

object MediaStoreUtils {
    /**
     * 媒体库中的全部音乐，按标题排序
     */
    @Suppress("DEPRECATION")
    fun scanMusic(context: Context): List<MusicContentInfo> {
        val columns = arrayOf(
            MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.SIZE
        )
        val musics = ArrayList<MusicContentInfo>()
        context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns,
            MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                musics.add(MusicContentInfo().apply {
                    title = cursor.getString(0)
                    url = cursor.getString(1)
                    duration = cursor.getLong(2)
                    size = cursor.getLong(3)
                })
            }
        }
        return musics
    }
}
