/*
 * Turns the current row of a calendar cursor into a CalendarRow by reading columns 0 to 14 by
 * position, so the query's projection must list them in the constructor's order. Comma lists of
 * codes become option lists through CalendarQueryFunction.
 */
package helpers

import android.database.Cursor
import app.calendar2.CalendarQueryFunction
import calendaroptions.AttendeeTypeOption
import calendaroptions.AvailabilityOption
import calendaroptions.ReminderMethodOption

/** One calendar as read in CalendarQuery.PROJECTION order. */
data class CalendarRow(
    val id: String,
    val accountName: String?,
    val accountType: String?,
    val allowedAttendeeTypes: List<AttendeeTypeOption>,
    val allowedAvailabilities: List<AvailabilityOption>,
    val allowedReminders: List<ReminderMethodOption>,
    val accessLevel: Int,
    val color: Int,
    val title: String?,
    val timeZone: String?,
    val isPrimary: Boolean,
    val name: String?,
    val ownerAccount: String?,
    val isSynced: Boolean,
    val isVisible: Boolean,
)

/**
 * In codes, null text becomes an empty string whose single blank piece fails toIntOrNull, so a
 * null list gives an empty list. The text "1, x,3" gives codes 1 and 3, because pieces are trimmed
 * and non-numbers are skipped.
 */
object CursorReader {
    /** The codes of a comma list such as "1,2", each mapped by [kind] of CalendarQueryFunction; unknown codes are dropped. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> codes(list: String?, kind: Int): List<T> =
        list.orEmpty().split(',').mapNotNull { it.trim().toIntOrNull() }.mapNotNull { CalendarQueryFunction(kind).invoke(it) as T? }

    /**
     * A flag is true only when its column holds exactly 1; 0, 2 or any other number reads as
     * false.
     */
    @JvmStatic
    fun read(cursor: Cursor) = CalendarRow(
        id = cursor.getString(0),
        accountName = cursor.getString(1),
        accountType = cursor.getString(2),
        allowedAttendeeTypes = codes(cursor.getString(3), 0),
        allowedAvailabilities = codes(cursor.getString(4), 1),
        allowedReminders = codes(cursor.getString(5), 2),
        accessLevel = cursor.getInt(6),
        color = cursor.getInt(7),
        title = cursor.getString(8),
        timeZone = cursor.getString(9),
        isPrimary = cursor.getInt(10) == 1,
        name = cursor.getString(11),
        ownerAccount = cursor.getString(12),
        isSynced = cursor.getInt(13) == 1,
        isVisible = cursor.getInt(14) == 1,
    )
}
