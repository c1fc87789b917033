package com.solneto.xbqcore.utils.permissions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent

object SettingsCompat {
    /**
     * vivo 的悬浮窗权限在其权限管理中设置；没有该界面时打开系统的悬浮窗设置
     */
    fun manageDrawOverlays(context: Context?) {
        val packageName = context!!.packageName
        val vivo = Intent().setClassName(
            "com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity"
        ).putExtra("packagename", packageName)
        try {
            context.startActivity(vivo)
        } catch (e: ActivityNotFoundException) {
            context.startActivity(PermissionUtils.overlaySettingsIntent(packageName))
        }
    }
}
