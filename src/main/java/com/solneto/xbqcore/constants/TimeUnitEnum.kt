/*
 * Each unit pairs a display suffix with its Calendar field, for example MONTH with Calendar.MONTH.
 */
package com.solneto.xbqcore.constants

import java.util.Calendar

/**
 * 时间单位：功能有效期的单位，以及日期计算
 */
enum class TimeUnitEnum(val desc: String, val calendarField: Int) {
    DAY("天", Calendar.DAY_OF_MONTH),
    MONTH("个月", Calendar.MONTH),
    YEAR("年", Calendar.YEAR)
}
