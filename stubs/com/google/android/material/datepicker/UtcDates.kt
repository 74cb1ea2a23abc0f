/* Stand-in for Material's UtcDates: today in UTC. */
package com.google.android.material.datepicker

import java.util.Calendar
import java.util.TimeZone

object UtcDates {
    @JvmStatic
    fun getTodayCalendar(): Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
}
