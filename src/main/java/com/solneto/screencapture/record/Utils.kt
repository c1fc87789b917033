/*
 * Converts codec profile and level numbers to and from the names of CodecProfileLevel's static int
 * constants, found by reflection and sorted by value. Unknown numbers print as decimals.
 */
package com.solneto.screencapture.record

import android.media.MediaCodecInfo.CodecProfileLevel
import java.lang.reflect.Modifier

/**
 * 编码 profile/level 与其常量名（如 AVCProfileHigh-AVCLevel31、AACObjectLC）互转
 */
object Utils {
    private val constants = CodecProfileLevel::class.java.fields
        .filter { Modifier.isStatic(it.modifiers) && it.type == Int::class.javaPrimitiveType }
        .sortedBy { it.getInt(null) }

    /**
     * Returns the first constant with this prefix and value, or else the number as text; an
     * unmatched 12345 gives "12345".
     */
    private fun nameOf(prefix: String, value: Int) =
        constants.firstOrNull { it.name.startsWith(prefix) && it.getInt(null) == value }?.name ?: value.toString()

    private fun valueOf(name: String) = constants.firstOrNull { it.name == name }?.getInt(null)

    fun avcProfileLevelToString(profileLevel: CodecProfileLevel): String =
        nameOf("AVCProfile", profileLevel.profile) + "-" + nameOf("AVCLevel", profileLevel.level)

    /**
     * 不是常量名（如 "Default"）时为 null
     */
    fun toProfileLevel(str: String?): CodecProfileLevel? {
        // The text is split on "-". Null input or an unknown first name gives null, while a
        // missing or unknown level gives 0, so "AVCProfileHigh" alone yields level 0.
        val names = str?.split("-") ?: return null
        val profile = valueOf(names[0]) ?: return null
        return CodecProfileLevel().apply {
            this.profile = profile
            level = names.getOrNull(1)?.let { valueOf(it) } ?: 0
        }
    }

    fun aacProfiles(): Array<String> =
        constants.filter { it.name.startsWith("AACObject") }.map { it.name }.toTypedArray()
}
