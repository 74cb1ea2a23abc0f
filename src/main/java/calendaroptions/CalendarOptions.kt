package calendaroptions

/** Attendee types a calendar allows, by CalendarContract.Attendees.ATTENDEE_TYPE code. */
enum class AttendeeTypeOption(@JvmField val code: Int) {
    NONE(0), REQUIRED(1), OPTIONAL(2), RESOURCE(3);

    companion object {
        @JvmField
        val ENTRIES = entries
    }
}

/** Availabilities a calendar allows, by CalendarContract.Events.AVAILABILITY code. */
enum class AvailabilityOption(@JvmField val code: Int) {
    BUSY(0), FREE(1), TENTATIVE(2);

    companion object {
        @JvmField
        val ENTRIES = entries
    }
}

/** Reminder methods a calendar allows, by CalendarContract.Reminders.METHOD code. */
enum class ReminderMethodOption(@JvmField val code: Int) {
    DEFAULT(0), ALERT(1), EMAIL(2), SMS(3), ALARM(4);

    companion object {
        @JvmField
        val ENTRIES = entries
    }
}
