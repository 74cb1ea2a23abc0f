/* Stand-in for Material's UtcDates (minified H): d = today in UTC. */
package com.google.android.material.datepicker

import java.util.Calendar
import java.util.TimeZone

object H_2 {
    @JvmStatic
    fun d(): Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
}
