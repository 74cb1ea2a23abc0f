package Pe

/** Event availability, [value] the CalendarContract.Events.AVAILABILITY value. */
enum class EventAvailability(@JvmField val value: Int) { BUSY(0), FREE(1), TENTATIVE(2) }
