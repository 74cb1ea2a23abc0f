package Pe

/** Event availability, [x] the CalendarContract.Events.AVAILABILITY value. */
enum class b_2(@JvmField val x: Int) { BUSY(0), FREE(1), TENTATIVE(2) }
