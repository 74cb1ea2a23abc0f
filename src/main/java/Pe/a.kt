package Pe

/** Event access level, [x] the CalendarContract.Events.ACCESS_LEVEL value. */
enum class a(@JvmField val x: Int) { DEFAULT(0), CONFIDENTIAL(1), PRIVATE(2), PUBLIC(3) }
