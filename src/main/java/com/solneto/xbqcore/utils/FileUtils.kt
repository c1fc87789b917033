package com.solneto.xbqcore.utils

import java.io.File

object FileUtils {
    fun exists(path: String?): Boolean = path != null && File(path).exists()

    fun deleteFile(path: String?) {
        if (path != null) deleteFile(File(path))
    }

    /**
     * 目录连同其内容一起删除
     */
    fun deleteFile(file: File) {
        file.deleteRecursively()
    }

    fun copyFile(src: String, dst: String) {
        File(src).copyTo(File(dst), true)
    }

    fun renameFile(file: File, newPath: String) {
        renameFile(file, File(newPath))
    }

    /**
     * 不在同一存储上时无法直接改名，改为复制后删除
     */
    fun renameFile(file: File, newFile: File) {
        newFile.parentFile?.mkdirs()
        if (!file.renameTo(newFile)) {
            file.copyTo(newFile, true)
            file.delete()
        }
    }

    fun writeString(file: File, content: String) {
        file.parentFile?.mkdirs()
        file.writeText(content)
    }
}
