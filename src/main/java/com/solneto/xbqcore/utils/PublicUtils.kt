package com.solneto.xbqcore.utils

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import androidx.core.content.pm.PackageInfoCompat

/**
 * 当前应用的信息
 */
object PublicUtils {
    @JvmStatic
    fun getAppName(): String = UtilInitial.context.applicationInfo.loadLabel(UtilInitial.context.packageManager).toString()

    @JvmStatic
    fun getAppPackage(): String = UtilInitial.context.packageName

    @JvmStatic
    fun getAppInfo(): PackageInfo = UtilInitial.context.packageManager.getPackageInfo(getAppPackage(), 0)

    /**
     * 是否安装了该应用
     */
    @JvmStatic
    fun checkApkExist(packageName: String): Boolean = try {
        UtilInitial.context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

fun getAppName(): String = PublicUtils.getAppName()

fun getAppPackage(): String = PublicUtils.getAppPackage()

fun getAppInfo(): PackageInfo = PublicUtils.getAppInfo()

fun getAppVersionCode(): Long = PackageInfoCompat.getLongVersionCode(getAppInfo())
