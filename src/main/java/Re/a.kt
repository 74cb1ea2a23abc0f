package Re

/** Reminder method, [x] the CalendarContract.Reminders.METHOD value. */
enum class a(@JvmField val x: Int) { DEFAULT(0), ALERT(1), EMAIL(2), SMS(3), ALARM(4) }
