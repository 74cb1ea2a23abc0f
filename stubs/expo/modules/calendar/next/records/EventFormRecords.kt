/* Stands in for expo-calendar's next records of the system event form: its options, availability and recurrence rule. */
package expo.modules.calendar.next.records

import expo.modules.kotlin.records.Record
import java.io.Serializable

enum class EventAvailability(val value: String) { BUSY("busy"), FREE("free"), TENTATIVE("tentative") }

class RecurrenceRuleRecord : Record, Serializable {
    var frequency: String? = null
    var interval: Int? = null
    var occurrence: Int? = null
    var endDate: String? = null
}

class AddEventWithFormOptionsRecord : Record, Serializable {
    var title: String? = null
    var allDay: Boolean? = null
    var notes: String? = null
    var location: String? = null
    var startDate: String? = null
    var endDate: String? = null
    var timeZone: String? = null
    var availability: EventAvailability? = null
    var recurrenceRule: RecurrenceRuleRecord? = null
    var startNewActivityTask: Boolean = true
}
