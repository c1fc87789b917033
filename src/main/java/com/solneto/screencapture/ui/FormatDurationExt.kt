/*
 * Splits a duration in milliseconds into the hour, minute, second and millisecond parts that the
 * add-caption dialog pre-fills: 3723004 ms gives "1", "2", "3" and "4".
 */
package com.solneto.screencapture.ui

fun Long.formatDurationHours(): String = (this / 3600000).toString()

fun Long.formatDurationMinutes(): String = (this / 60000 % 60).toString()

fun Long.formatDurationSeconds(): String = (this / 1000 % 60).toString()

fun Long.formatDurationMillSeconds(): String = (this % 1000).toString()
