package Re

/** Reminder method, [value] the CalendarContract.Reminders.METHOD value. */
enum class AlarmMethod(@JvmField val value: Int) { DEFAULT(0), ALERT(1), EMAIL(2), SMS(3), ALARM(4) }
