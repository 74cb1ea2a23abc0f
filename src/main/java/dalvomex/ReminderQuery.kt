/*
 * Deletes or loads the calendar reminders of one event id, filtering on the reminders' event id
 * column.
 */
package dalvomex

import android.provider.CalendarContract
import cursors.asSequence
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mappers.ReminderMapper
import queries.queryCursor

internal class ReminderQuery(private val holder: ResolverHolder, private val eventId: Long) {
  suspend fun deleteReminders(): Int {
    val resolver = holder.resolver
    val uri = CalendarContract.Reminders.CONTENT_URI
    val selectionArgs = arrayOf(eventId.toString())
    // Runs on the IO dispatcher and returns the row count the resolver reports, which is 0 when
    // the event had no reminders.
    return withContext(Dispatchers.IO) {
      resolver.delete(uri, "${CalendarContract.Reminders.EVENT_ID} = ?", selectionArgs)
    }
  }

  /**
   * toList runs inside use, so every row is read before the cursor closes. A lazy sequence
   * returned out of use would read from a closed cursor.
   */
  suspend fun loadReminders() =
    holder.resolver.queryCursor(
      CalendarContract.Reminders.CONTENT_URI,
      ResolverHolder.projection,
      "${CalendarContract.Reminders.EVENT_ID} = ?",
      arrayOf(eventId.toString())
    ).use { cursor ->
      // maps each row to a reminder of this event
      cursor.asSequence().map(ReminderMapper(eventId, 3)).toList()
    }
}
