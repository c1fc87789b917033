// Stand-in for Matisse's media types (com.zhihu.matisse): the MIME types handed to the picker.
package com.zhihu.matisse

object MimeType {
    fun ofVideo(): Set<String> = setOf("video/*")
}
