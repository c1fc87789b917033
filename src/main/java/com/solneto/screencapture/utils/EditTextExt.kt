/*
 * Helpers that read trimmed TextView content as a string, int, BigDecimal or timestamp, plus
 * validators that show a short toast from a string resource and return false when a check fails.
 */
package com.solneto.screencapture.utils

import android.widget.TextView

import androidx.annotation.StringRes

import com.blankj.utilcode.util.ToastUtils

import java.math.BigDecimal
import java.sql.Timestamp
import java.text.SimpleDateFormat

fun TextView.value(): String {
    return text.trim().toString()
}

fun TextView.intValue(): Int? {
    return text.trim().toString().toIntOrNull()
}

/**
 * Empty or non-numeric text makes the BigDecimal constructor throw NumberFormatException, whereas
 * intValue returns null for the same input.
 */
fun TextView.decimalValue(): BigDecimal {
    return BigDecimal(text.trim().toString())
}

fun TextView.timeValue(): Timestamp? {
    val value = value()
    if (value.isEmpty()) {
        return null
    }
    // Text must match year-month-day hour:minute, or parse throws ParseException instead of
    // returning null.
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
    sdf.parse(value)?.let {
        return Timestamp(it.time)
    }
    return null
}

/**
 * 判断是否为空，为空则显示错误信息
 */
fun validateEmpty(item: String?, @StringRes idRes: Int): Boolean {
    if (item.isNullOrEmpty()) {
        ToastUtils.showShort(idRes)
        return false
    }
    return true
}

/**
 * 不相等则显示错误信息
 */
fun validateSame(item: String, item2: String, @StringRes idRes: Int): Boolean {
    val same = item == item2
    if (!same) {
        ToastUtils.showShort(idRes)
    }
    return same
}
