/* Stand-ins for expo-calendar's event input records: new event, event update, recurrence rule and occurrence removal. */
package expo.modules.calendar.domain.event.records.input

import android.content.ContentValues
import android.provider.CalendarContract
import expo.modules.kotlin.records.Record
import expo.modules.kotlin.types.Either

/** Fields of an event that both inputs write; only the given ones reach the row. */
open class EventInputBase : Record {
    var title: String? = null
    var startDate: Long? = null
    var endDate: Long? = null
    var timeZone: String? = null
    var location: String? = null
    var notes: String? = null

    /** The alarms to add to the event; null keeps the event without new alarms. */
    var alarms: List<Aj.e_2>? = null

    fun toContentValues() = ContentValues().apply {
        title?.let { put(CalendarContract.Events.TITLE, it) }
        startDate?.let { put(CalendarContract.Events.DTSTART, it) }
        endDate?.let { put(CalendarContract.Events.DTEND, it) }
        timeZone?.let { put(CalendarContract.Events.EVENT_TIMEZONE, it) }
        location?.let { put(CalendarContract.Events.EVENT_LOCATION, it) }
        notes?.let { put(CalendarContract.Events.DESCRIPTION, it) }
    }
}

class NewEventInput : EventInputBase() {
    var calendarId: String = ""
}

class EventUpdateInput : EventInputBase() {
    var id: String = ""
}

class RecurrenceRuleInput : Record {
    var frequency: String = ""
    var interval: Int? = null
    var occurrence: Int? = null
    var endDate: Either<String, Long>? = null
}

class RemoveEventInput : Record {
    var id: String = ""
    var instanceStartDate: Either<String, Long>? = null
}
