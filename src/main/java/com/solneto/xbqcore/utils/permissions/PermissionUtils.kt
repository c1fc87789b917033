package com.solneto.xbqcore.utils.permissions

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.solneto.xbqcore.utils.UtilInitial

object PermissionUtils {
    /**
     * 是否可以显示悬浮窗
     */
    fun canDrawOverlay(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(UtilInitial.context)

    fun canRecordVoice(): Boolean = ContextCompat.checkSelfPermission(
        UtilInitial.context, Manifest.permission.RECORD_AUDIO
    ) == PackageManager.PERMISSION_GRANTED

    /**
     * 打开悬浮窗权限设置页，返回时结果交给 fragment.onActivityResult(requestCode)
     */
    fun requestDrawOverlayPermission(fragment: Fragment, requestCode: Int) {
        fragment.startActivityForResult(overlaySettingsIntent(fragment.requireContext().packageName), requestCode)
    }

    internal fun overlaySettingsIntent(packageName: String) =
        Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName"))
}
