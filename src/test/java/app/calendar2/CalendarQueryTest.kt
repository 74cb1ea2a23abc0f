/*
 * Checks that a calendar cursor row maps to a CalendarRow with its code lists turned into options.
 * It also checks that two edit commands delete a whole surrogate pair either before or after the
 * cursor.
 */
package app.calendar2

import android.database.MatrixCursor
import calendaroptions.AttendeeTypeOption
import calendaroptions.AvailabilityOption
import calendaroptions.ReminderMethodOption
import commands.DeleteAroundCommand
import cursors.asSequence
import editing.EditState
import helpers.CalendarRow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CalendarQueryTest {
    @Test
    fun calendarRowsMapTheirAllowedCodeLists() {
        val cursor = MatrixCursor(CalendarQuery.PROJECTION).apply {
            // The values are positional against CalendarQuery.PROJECTION.
            addRow(arrayOf<Any?>(4, "me", "local", "1,2,9", "0", "1, 4", 700, -1, "Home", "UTC", 1, "home", "me", 1, 0))
        }
        val row = cursor.asSequence().map { CalendarQueryFunction(6).invoke(it) as CalendarRow }.single()
        // Code 9 matches no option and is dropped, and the space in "1, 4" is tolerated.
        assertEquals(listOf(AttendeeTypeOption.REQUIRED, AttendeeTypeOption.OPTIONAL), row.allowedAttendeeTypes)
        assertEquals(listOf(AvailabilityOption.BUSY), row.allowedAvailabilities)
        assertEquals(listOf(ReminderMethodOption.ALERT, ReminderMethodOption.ALARM), row.allowedReminders)
        assertEquals(Triple("4", true, false), Triple(row.id, row.isPrimary, row.isVisible))
        // Mapping back the other way, ALARM gives its code "4".
        assertEquals("4", CalendarQueryFunction(3).invoke(ReminderMethodOption.ALARM))
    }

    @Test
    fun backspaceRemovesAWholeSurrogatePairAndNothingAtTheStart() {
        // Index 0 is a, indices 1 and 2 hold one surrogate pair, and index 3 is b.
        val text = "a\uD83D\uDE00b"
        // With the cursor at 3, just after the pair, both halves are deleted. At 0 there is
        // nothing before the cursor, so the result is null.
        assertEquals(DeleteAroundCommand(2, 0), CalendarQueryFunction(27).invoke(EditState(EditState.Content(text), 3L)))
        assertNull(CalendarQueryFunction(27).invoke(EditState(EditState.Content(text), 0L)))
        // At 1 the forward delete takes the whole pair. At 4, the end, there is nothing after the
        // cursor.
        assertEquals(DeleteAroundCommand(0, 2), CalendarQueryFunction(28).invoke(EditState(EditState.Content(text), 1L)))
        assertNull(CalendarQueryFunction(28).invoke(EditState(EditState.Content(text), 4L)))
    }
}
