package app.calendar.model

/** One attendee row of an event. */
class AttendeeRecord(
    @JvmField val id: String,
    @JvmField val name: String?,
    @JvmField val email: String?,
    @JvmField val relationship: Int,
    @JvmField val type: Int,
    @JvmField val status: Int
)
