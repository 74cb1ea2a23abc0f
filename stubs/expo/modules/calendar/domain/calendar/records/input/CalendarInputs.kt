/* Stand-ins for expo-calendar's calendar input records: a new calendar and a calendar update. */
package expo.modules.calendar.domain.calendar.records.input

import android.content.ContentValues
import android.provider.CalendarContract
import expo.modules.kotlin.records.Record

/** Only the given fields reach the row. */
open class CalendarInputBase : Record {
    var title: String? = null
    var color: Int? = null

    fun toContentValues() = ContentValues().apply {
        title?.let { put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, it) }
        color?.let { put(CalendarContract.Calendars.CALENDAR_COLOR, it) }
    }
}

class NewCalendarInput : CalendarInputBase()

class CalendarUpdateInput : CalendarInputBase() {
    var id: String = ""
}
