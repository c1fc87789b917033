// Stand-in for XXPermissions' permission names (com.hjq.permissions).
package com.hjq.permissions

object Permission {
    const val RECORD_AUDIO = "android.permission.RECORD_AUDIO"

    object Group {
        val STORAGE = arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
    }
}
