/*
 * Checks MultiHost in two roles: as an activity-result contract that opens the calendar's
 * insert-event form, and as an observer holder. createIntent turns an EventFormInput into an
 * ACTION_INSERT intent whose extras carry the event fields, and parseResult maps the returned code
 * to a result. Adding and removing observers leaves a single target.
 */
package app.host

import android.content.Intent
import android.provider.CalendarContract
import app.activity.ActivityContext
import app.calendarform.EventFormInput
import app.nodes.LayoutObserver
import com.cyroria.cherrystudio_app.MainActivity
import expo.modules.calendar.dialogs.CreateEventIntentResult
import expo.modules.calendar.next.records.AddEventWithFormOptionsRecord
import expo.modules.calendar.next.records.EventAvailability
import expo.modules.calendar.next.records.RecurrenceRuleRecord
import java.text.ParseException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MultiHostTest {
    private val contract = MultiHost(CalendarHelper())

    /**
     * Each call builds a fresh activity and wraps it for createIntent.
     */
    private fun context() = ActivityContext(Robolectric.buildActivity(MainActivity::class.java).setup().get())

    @Test
    fun eventFormIntentCarriesTheEventFields() {
        val options = AddEventWithFormOptionsRecord().apply {
            title = "Standup"
            allDay = false
            location = "Room 4"
            startDate = "2024-05-01T09:00:00.000Z"
            endDate = "2024-05-01T09:15:00.000Z"
            availability = EventAvailability.FREE
            recurrenceRule = RecurrenceRuleRecord().apply { frequency = "weekly"; interval = 2; endDate = "2024-06-01T00:00:00.000Z" }
        }
        val intent = contract.createIntent(context(), EventFormInput("7", options))

        assertEquals(Intent.ACTION_INSERT, intent.action)
        assertEquals(CalendarContract.Events.CONTENT_URI, intent.data)
        // The calendar id string is parsed into a long extra.
        assertEquals(7L, intent.getLongExtra("calendar_id", -1))
        assertEquals("Standup", intent.getStringExtra("title"))
        // Dates are ISO strings with a Z offset and become epoch milliseconds; the 15-minute event
        // shows as a 900,000 ms gap between begin and end.
        assertEquals(1714554000000L, intent.getLongExtra("beginTime", -1))
        assertEquals(1714554900000L, intent.getLongExtra("endTime", -1))
        assertEquals(CalendarContract.Events.AVAILABILITY_FREE, intent.getIntExtra("availability", -1))
        // The rule's frequency is upper-cased, the interval is kept, and the end date is written
        // as UNTIL in compact UTC form.
        assertEquals("FREQ=WEEKLY;INTERVAL=2;UNTIL=20240601T000000Z", intent.getStringExtra("rrule"))
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
        // Result code 0 with no data parses to the done action.
        assertEquals("done", (contract.parseResult(EventFormInput("7", options), 0, null) as CreateEventIntentResult).action)
    }

    @Test
    fun eventFormSkipsBadCalendarIdAndRejectsBadDate() {
        val options = AddEventWithFormOptionsRecord().apply { startNewActivityTask = false }
        val intent = contract.createIntent(context(), EventFormInput("local", options))
        // A calendar id that is not a number is left out instead of causing a failure.
        assertFalse(intent.hasExtra("calendar_id"))
        // Turning off startNewActivityTask drops FLAG_ACTIVITY_NEW_TASK, which is set otherwise.
        assertEquals(0, intent.flags)

        options.startDate = "May 1st"
        // An unparseable start date makes createIntent throw ParseException.
        assertThrows(ParseException::class.java) { contract.createIntent(context(), EventFormInput("1", options)) }
    }

    @Test
    fun observerSetCollapsesToTheLastObserver() {
        val host = MultiHost()
        val first = object : LayoutObserver {}
        val second = object : LayoutObserver {}
        host.addObserver(first)
        host.addObserver(second)
        host.removeObserver(first)
        // After two adds and one removal, the remaining observer is the target.
        assertSame(second, host.target)
    }
}
