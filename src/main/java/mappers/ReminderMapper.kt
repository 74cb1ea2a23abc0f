package mappers

import android.database.Cursor

/** One reminder row of an event: its id, minutes before the start and method. */
data class Reminder(val id: Long, val eventId: Long, val minutes: Int, val method: Int)

/** Kind 3 reads a reminder row of event [eventId] in the ResolverHolder projection order. */
class ReminderMapper(private val eventId: Long, private val kind: Int) : (Cursor) -> Reminder {
    override fun invoke(cursor: Cursor) = Reminder(cursor.getLong(0), eventId, cursor.getInt(1), cursor.getInt(2))
}
