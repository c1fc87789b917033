package com.solneto.xbqcore.utils

import com.solneto.xbqcore.constants.TimeUnitEnum
import java.util.Calendar
import java.util.Date

object TimeUtils {
    fun now(): Date = Date()

    /**
     * 当前时间加上 amount 个 unit（amount 为负时向前）
     */
    fun getTimeAfterNow(amount: Int, unit: TimeUnitEnum): Date =
        Calendar.getInstance().apply { add(unit.calendarField, amount) }.time
}
