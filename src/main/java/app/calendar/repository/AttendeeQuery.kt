/*
 * Reads each attendee row of one calendar event from the platform calendar provider and turns it
 * into an AttendeeRecord, in cursor order, when the suspend block is invoked.
 */
package app.calendar.repository

import android.content.ContentResolver
import android.provider.CalendarContract
import app.calendar.model.AttendeeRecord
import kotlinx.coroutines.CoroutineScope

/** Kind 1: reads the attendees of event [eventId]. */
class AttendeeQuery(
    private val resolver: ContentResolver,
    private val eventId: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : suspend (CoroutineScope) -> Iterable<*> {
    override suspend fun invoke(scope: CoroutineScope): Iterable<*> {
        val projection = arrayOf(
            CalendarContract.Attendees._ID, CalendarContract.Attendees.ATTENDEE_NAME, CalendarContract.Attendees.ATTENDEE_EMAIL,
            CalendarContract.Attendees.ATTENDEE_RELATIONSHIP, CalendarContract.Attendees.ATTENDEE_TYPE, CalendarContract.Attendees.ATTENDEE_STATUS
        )
        // eventId must parse as a Long or toLong throws NumberFormatException; a null cursor gives
        // an empty list.
        val cursor = CalendarContract.Attendees.query(resolver, eventId.toLong(), projection) ?: return emptyList<AttendeeRecord>()
        return cursor.use {
            val records = ArrayList<AttendeeRecord>()
            while (it.moveToNext()) {
                // Column indexes follow the projection order: 0 id, 1 name, 2 email, then
                // relationship, type and status.
                records.add(AttendeeRecord(it.getString(0), it.getString(1), it.getString(2), it.getInt(3), it.getInt(4), it.getInt(5)))
            }
            records
        }
    }
}
