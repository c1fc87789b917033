/*
 * Stores typed values in one private SharedPreferences file named after the app package plus
 * "-PrefUtils", reached through the Context passed to init. Every getter and setter fetches that
 * file again through the stored context. Until init receives a non-null context, getters return
 * their default and setters do nothing. Each key should keep a single type, because all four types
 * share one file.
 */
package com.solneto.screencapture.utils

import android.content.Context
import android.content.Context.MODE_PRIVATE

import com.solneto.xbqcore.utils.PublicUtils

/**
 * 偏好设置工具
 */
object PrefUtils {
    /**
     * Held in a singleton for the life of the process, so whatever context is passed here stays
     * referenced.
     */
    var context: Context? = null

    fun init(context: Context?) {
        this.context = context
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        // A value of another type stored under the same key makes the SharedPreferences getter
        // throw ClassCastException rather than return the default.
        return context?.getSharedPreferences(PublicUtils.getAppPackage() + "-PrefUtils", MODE_PRIVATE)
            ?.getBoolean(key, defaultValue)
            ?: defaultValue
    }

    fun setBoolean(key: String, value: Boolean) {
        // commit writes synchronously on the calling thread, and its success flag is discarded.
        context?.getSharedPreferences(PublicUtils.getAppPackage() + "-PrefUtils", MODE_PRIVATE)
            ?.edit()
            ?.putBoolean(key, value)
            ?.commit()
    }

    fun getString(key: String, defaultValue: String): String {
        return context?.getSharedPreferences(PublicUtils.getAppPackage() + "-PrefUtils", MODE_PRIVATE)
            ?.getString(key, defaultValue)
            ?: defaultValue
    }

    fun setString(key: String, value: String) {
        context?.getSharedPreferences(PublicUtils.getAppPackage() + "-PrefUtils", MODE_PRIVATE)
            ?.edit()
            ?.putString(key, value)
            ?.commit()
    }

    fun getInt(key: String, defaultValue: Int): Int {
        return context?.getSharedPreferences(PublicUtils.getAppPackage() + "-PrefUtils", MODE_PRIVATE)
            ?.getInt(key, defaultValue)
            ?: defaultValue
    }

    fun setInt(key: String, value: Int) {
        context?.getSharedPreferences(PublicUtils.getAppPackage() + "-PrefUtils", MODE_PRIVATE)
            ?.edit()
            ?.putInt(key, value)
            ?.commit()
    }

    fun getFloat(key: String, defaultValue: Float): Float {
        return context?.getSharedPreferences(PublicUtils.getAppPackage() + "-PrefUtils", MODE_PRIVATE)
            ?.getFloat(key, defaultValue)
            ?: defaultValue
    }

    fun setFloat(key: String, value: Float) {
        context?.getSharedPreferences(PublicUtils.getAppPackage() + "-PrefUtils", MODE_PRIVATE)
            ?.edit()
            ?.putFloat(key, value)
            ?.commit()
    }
}
