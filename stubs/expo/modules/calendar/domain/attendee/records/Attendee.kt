/* Stand-in for expo-calendar's Attendee record: the name and email written to an attendee row. */
package expo.modules.calendar.domain.attendee.records

import android.content.ContentValues
import android.provider.CalendarContract
import expo.modules.kotlin.records.Record

class Attendee : Record {
    var id: String? = null
    var name: String? = null
    var email: String? = null

    /** Only the given fields reach the row. */
    fun toContentValues() = ContentValues().apply {
        name?.let { put(CalendarContract.Attendees.ATTENDEE_NAME, it) }
        email?.let { put(CalendarContract.Attendees.ATTENDEE_EMAIL, it) }
    }
}
