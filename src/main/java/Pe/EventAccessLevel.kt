package Pe

/** Event access level, [value] the CalendarContract.Events.ACCESS_LEVEL value. */
enum class EventAccessLevel(@JvmField val value: Int) { DEFAULT(0), CONFIDENTIAL(1), PRIVATE(2), PUBLIC(3) }
