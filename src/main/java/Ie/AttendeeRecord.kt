package Ie

import expo.modules.calendar.next.records.AttendeeRole
import expo.modules.calendar.next.records.AttendeeStatus
import expo.modules.calendar.next.records.AttendeeType

/** An attendee as JavaScript receives it. */
data class AttendeeRecord(
    val id: String?,
    val name: String?,
    val role: AttendeeRole?,
    val status: AttendeeStatus?,
    val type: AttendeeType?,
    val email: String?,
)
