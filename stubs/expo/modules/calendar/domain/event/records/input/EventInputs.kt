/* Stand-ins for expo-calendar's event input records: new event, event update, recurrence rule and occurrence removal. */
package expo.modules.calendar.domain.event.records.input

import android.content.ContentValues
import android.provider.CalendarContract
import expo.modules.kotlin.records.Record
import expo.modules.kotlin.types.Either
import calendarutils.toGregorianMilliseconds
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/** Fields of an event that both inputs write; only the given ones reach the row. */
open class EventInputBase : Record {
    var title: String? = null
    var startDate: Long? = null
    var endDate: Long? = null
    var timeZone: String? = null
    var location: String? = null
    var notes: String? = null
    var allDay: Boolean? = null

    /** The alarms to add to the event; null keeps the event without new alarms. */
    var alarms: List<Aj.Alarm>? = null

    /** How the event repeats; null leaves the rule as it is. */
    var recurrenceRule: RecurrenceRuleInput? = null

    fun toContentValues() = ContentValues().apply {
        title?.let { put(CalendarContract.Events.TITLE, it) }
        startDate?.let { put(CalendarContract.Events.DTSTART, it) }
        endDate?.let { put(CalendarContract.Events.DTEND, it) }
        timeZone?.let { put(CalendarContract.Events.EVENT_TIMEZONE, it) }
        location?.let { put(CalendarContract.Events.EVENT_LOCATION, it) }
        notes?.let { put(CalendarContract.Events.DESCRIPTION, it) }
        allDay?.let { put(CalendarContract.Events.ALL_DAY, if (it) 1 else 0) }
        recurrenceRule?.let { rule ->
            // A rule without a frequency clears the stored rrule, as an update's empty rule does.
            if (rule.frequency.isEmpty()) return@let putNull(CalendarContract.Events.RRULE)
            // Without an end date or occurrence count the event takes a duration instead of an end.
            if (rule.endDate == null && rule.occurrence == null && startDate != null && endDate != null) {
                putNull(CalendarContract.Events.DTEND)
                put(CalendarContract.Events.DURATION, "PT" + (endDate!! - startDate!!) / 1000 + "S")
            }
            put(CalendarContract.Events.RRULE, rule.toRule().toRRule())
        }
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

    /** The provider's rule; the end date (ISO string or epoch milliseconds) in its UTC until form. */
    fun toRule() = Pe.RecurrenceRule(frequency, interval, occurrence, endDate?.let {
        DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'").withZone(ZoneOffset.UTC).format(Instant.ofEpochMilli(it.toGregorianMilliseconds()))
    })
}

class RemoveEventInput : Record {
    var id: String = ""
    var instanceStartDate: Either<String, Long>? = null
}
