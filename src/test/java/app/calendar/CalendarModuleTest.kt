/*
 * Drives the ExpoCalendar module through a started MainActivity and its React app context, with
 * every read and write landing in FakeCalendarProvider's in-memory tables. Module calls go in by
 * module name, function name and arguments. The tests then check either what the module returns or
 * the raw rows through row(). JUnit builds a new instance for each test, so each test gets a fresh
 * provider and activity. Dates go in as epoch milliseconds or ISO strings, and read back as ISO
 * strings.
 */
package app.calendar

import android.content.Intent
import android.provider.CalendarContract
import com.cyroria.cherrystudio_app.MainActivity
import com.cyroria.cherrystudio_app.metrics.value
import com.facebook.react.runtime.ReactHostImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import com.cyroria.cherrystudio_app.metrics.call
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The calendar writes through the started app's ExpoCalendar module, over an in-memory calendar provider. */
@RunWith(RobolectricTestRunner::class)
class CalendarModuleTest {
    /**
     * Fields initialise in order, so the fake is registered under the calendar authority before
     * the activity starts the app.
     */
    private val provider = Robolectric.setupContentProvider(FakeCalendarProvider::class.java, CalendarContract.AUTHORITY)
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val app = (activity.reactHost as ReactHostImpl).appContext!!

    /**
     * Reads only the first row of the result, with every column as a string. SQL NULL comes back
     * as null, and count(*) comes back as "0".
     */
    private fun row(sql: String) = provider.db.rawQuery(sql, null).use { c -> c.moveToFirst(); (0 until c.columnCount).map { c.getString(it) } }

    /**
     * Lists events between 0 and 10 000 ms with an empty calendar list, and keeps only each
     * event's title.
     */
    private fun titles() = (app.value("ExpoCalendar", "getEventsAsync", 0.0, 10_000.0, listOf<String>()) as List<*>).map { (it as Map<*, *>)["title"] }

    @Test
    fun eventIsSavedUpdatedReadBackAndDeleted() {
        val id = app.value("ExpoCalendar", "saveEventAsync", mapOf("calendarId" to "3", "title" to "Standup", "startDate" to 1000.0, "endDate" to 2000.0,
            "alarms" to listOf(mapOf("minutes" to 10.0, "method" to 2.0))), null) as String
        // The join proves the alarm became a reminder row tied to the new event id, with minutes
        // 10 and method 2.
        assertEquals(listOf("3", "Standup", "10", "2"), row("SELECT calendar_id, title, minutes, method FROM events JOIN reminders ON event_id = events._id WHERE events._id = $id"))
        // Saving with an id updates that event and returns the same id.
        assertEquals(id, app.value("ExpoCalendar", "saveEventAsync", mapOf("id" to id, "title" to "Retro"), null))
        assertEquals(listOf("Retro"), titles())
        // The update left alarms out, yet no reminder rows remain.
        assertEquals(listOf("0"), row("SELECT count(*) FROM reminders"))

        // An ISO instance start of 00:00:01 is 1000 ms. Deleting one occurrence therefore writes a
        // new events row with original_id pointing at the event, that start and status 2, rather
        // than removing anything.
        app.value("ExpoCalendar", "deleteEventAsync", mapOf("id" to id, "instanceStartDate" to "1970-01-01T00:00:01Z"), null)
        assertEquals(listOf("1000", "2"), row("SELECT originalInstanceTime, eventStatus FROM events WHERE original_id = $id"))
        // Without instanceStartDate the whole event is deleted, and no titles are listed.
        app.value("ExpoCalendar", "deleteEventAsync", mapOf("id" to id), null)
        assertEquals(listOf<String>(), titles())
    }

    @Test
    fun allDayEventReadsBackAllDay() {
        // The same one-day span of 86 400 000 ms is saved once with allDay true and once without
        // the key. The second must read back false.
        val allDay = listOf(mapOf("allDay" to true), mapOf<String, Any>()).map {
            val id = app.value("ExpoCalendar", "saveEventAsync", mapOf("calendarId" to "1", "startDate" to 0.0, "endDate" to 86_400_000.0) + it, null)
            (app.value("ExpoCalendar", "getEventAsync", id, null) as Map<*, *>)["allDay"]
        }
        assertEquals(listOf(true, false), allDay)
    }

    @Test
    fun occurrenceIsDeletedByEpochMilliseconds() {
        // A numeric instanceStartDate is taken as epoch milliseconds. The fake does not check that
        // event 5 exists, so the exception row is the only row.
        app.value("ExpoCalendar", "deleteEventAsync", mapOf("id" to "5", "instanceStartDate" to 3000.0), null)
        assertEquals(listOf("5", "3000"), row("SELECT original_id, originalInstanceTime FROM events"))
    }

    @Test
    fun eventSavedWithAWeeklyRuleKeepsItsRrule() {
        val id = app.value("ExpoCalendar", "saveEventAsync", mapOf("calendarId" to "1", "startDate" to 0.0, "endDate" to 3_600_000.0,
            "recurrenceRule" to mapOf("frequency" to "weekly", "endDate" to "2024-05-01T09:00:00Z")), null)
        // With an end date on the rule, the UNTIL part is written in the compact UTC form, and
        // dtend stays as the one-hour end.
        assertEquals(listOf("FREQ=WEEKLY;UNTIL=20240501T090000Z", "3600000"), row("SELECT rrule, dtend FROM events WHERE _id = $id"))
    }

    @Test
    fun repeatingEventWithoutEndReadsBackWithNoEndDate() {
        val id = app.value("ExpoCalendar", "saveEventAsync", mapOf("calendarId" to "1", "startDate" to 1000.0, "endDate" to 3_601_000.0,
            "recurrenceRule" to mapOf("frequency" to "daily")), null) as String
        val event = app.value("ExpoCalendar", "getEventAsync", id, null) as Map<*, *>
        // A start of 1000 ms reads back as 00:00:01, while an open-ended rule gives no endDate at
        // all.
        assertEquals(listOf("1970-01-01T00:00:01Z", null), listOf(event["startDate"], event["endDate"]))
    }

    @Test
    fun ruleWithoutFrequencySavesNoRrule() {
        val id = app.value("ExpoCalendar", "saveEventAsync", mapOf("calendarId" to "1", "startDate" to 0.0, "endDate" to 3_600_000.0,
            "recurrenceRule" to mapOf("interval" to 2.0)), null)
        // A rule with only an interval writes no rrule, keeps dtend and sets no duration.
        assertEquals(listOf(null, "3600000", null), row("SELECT rrule, dtend, duration FROM events WHERE _id = $id"))
    }

    @Test
    fun calendarsAreListedWithTheirFields() {
        // The values follow the fake table's column order: visible 1, sync_events 0, allowed
        // attendee types "1,2", availability "0" and reminders "1,4".
        provider.db.execSQL("INSERT INTO calendars VALUES (4, 'home', 'Home', -1, 1, 0, 'UTC', 'me', 'local', '1,2', '0', '1,4', 700, 1, 'me')")
        val calendar = (app.value("ExpoCalendar", "getCalendarsAsync", null) as List<*>).single() as Map<*, *>
        // Codes 1 and 2 read as required and optional, and codes 1 and 4 as alert and alarm.
        // Visible 1 and sync_events 0 give true and false, and the source pairs the account name
        // with the account type.
        assertEquals(listOf("4", "Home", true, false, mapOf("name" to "me", "type" to "local"), listOf("required", "optional"), listOf("alert", "alarm")),
            listOf("id", "title", "isVisible", "isSynced", "source", "allowedAttendeeTypes", "allowedReminders").map { calendar[it] })
    }

    @Test
    fun eventIsReadByIdWithItsRemindersAndAnUnknownIdGivesNull() {
        val id = app.value("ExpoCalendar", "saveEventAsync", mapOf("calendarId" to "3", "title" to "Standup", "startDate" to 1000.0, "endDate" to 2000.0,
            "alarms" to listOf(mapOf("minutes" to 10.0, "method" to 1.0))), null) as String
        val event = app.value("ExpoCalendar", "getEventAsync", id, null) as Map<*, *>
        // Alarm fields come back as integers, not the doubles they were saved with.
        assertEquals(listOf(id, "Standup", "1970-01-01T00:00:01Z", listOf(mapOf("minutes" to 10, "method" to 1))),
            listOf("id", "title", "startDate", "alarms").map { event[it] })
        assertNull(app.value("ExpoCalendar", "getEventAsync", "999", null))
    }

    @Test
    fun calendarUpdateKeepsTheFieldsLeftOut() {
        provider.db.execSQL("INSERT INTO calendars (_id, name, calendar_color) VALUES (4, 'home', 255)")
        // Only title and isVisible are given, so the name and colour must survive the update.
        assertEquals(true, app.value("ExpoCalendar", "updateCalendarAsync", "4", mapOf("title" to "Home", "isVisible" to false)))
        assertEquals(listOf("home", "Home", "255", "0"), row("SELECT name, calendar_displayName, calendar_color, visible FROM calendars WHERE _id = 4"))
    }

    @Test
    fun eventUpdateWithAnOpenRuleTakesADurationAndNeedsAStart() {
        provider.db.execSQL("INSERT INTO events (_id, title, dtend) VALUES (6, 'x', 9)")
        val rule = mapOf("frequency" to "daily", "interval" to 2.0)
        // A start of 0 and an end of 01:30 give 5400 s. With an open daily rule, dtend is cleared
        // and the span is stored as the duration PT5400S. The title, which is not given, stays
        // "x".
        assertEquals(true, app.value("ExpoCalendar", "updateEventAsync", "6", mapOf("startDate" to 0.0, "endDate" to "1970-01-01T01:30:00Z", "recurrenceRule" to rule)))
        assertEquals(listOf(null, "PT5400S", "FREQ=DAILY;INTERVAL=2", "x"), row("SELECT dtend, duration, rrule, title FROM events WHERE _id = 6"))
        // call is used instead of value so that the failure arrives as an error string. A rule
        // with no end, no count and no start is refused.
        val refused = app.call("ExpoCalendar", "updateEventAsync", "6", mapOf("recurrenceRule" to rule)).error!!
        assertTrue(refused, refused.endsWith("Start date must be provided when updating recurrence rule without end date or occurrence count"))
    }

    @Test
    fun attendeeIsSavedThenUpdatedAndRead() {
        // The second argument is the event id. The update passes null there and finds the attendee
        // by its own id.
        val id = app.value("ExpoCalendar", "saveAttendeeForEventAsync", mapOf("name" to "Ann", "email" to "ann@example.com"), "7") as String
        app.value("ExpoCalendar", "saveAttendeeForEventAsync", mapOf("id" to id, "name" to "Anne"), null)
        // The email is kept from the first save, and the read-back map holds only id, name and
        // email.
        assertEquals(listOf(mapOf("id" to id, "name" to "Anne", "email" to "ann@example.com")), app.value("ExpoCalendar", "getAttendeesForEventAsync", "7"))
    }

    @Test
    fun calendarIsSavedThenUpdated() {
        val id = app.value("ExpoCalendar", "saveCalendarAsync", mapOf("title" to "Work", "color" to 255.0)) as String
        // Saving with an id returns it unchanged, and the colour, which is not given, is kept as
        // 255.
        assertEquals(id, app.value("ExpoCalendar", "saveCalendarAsync", mapOf("id" to id, "title" to "Home")))
        assertEquals(listOf("Home", "255"), row("SELECT calendar_displayName, calendar_color FROM calendars WHERE _id = $id"))
    }

    @Test
    fun eventFormOpensWithTheEventFields() {
        // Nothing is written to the provider. Instead, the module starts an insert form whose
        // extras carry calendar id 7, the title, and 2024-05-01T09:00Z as 1714554000000 ms.
        val result = app.value("ExpoCalendar", "createEventInCalendarAsync", mapOf("title" to "Standup", "startDate" to "2024-05-01T09:00:00.000Z"), "7")
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, intent.action)
        assertEquals(listOf(7L, "Standup", 1714554000000L), listOf(intent.getLongExtra("calendar_id", -1), intent.getStringExtra("title"), intent.getLongExtra("beginTime", -1)))
        assertEquals(mapOf("action" to "done"), result)
    }

    @Test
    fun eventFormCarriesItsAvailabilityAndRefusesAnUnknownOne() {
        // Each availability name must map to the platform's matching constant in the intent's
        // availability extra.
        for ((value, extra) in listOf("free" to CalendarContract.Events.AVAILABILITY_FREE, "tentative" to CalendarContract.Events.AVAILABILITY_TENTATIVE)) {
            app.value("ExpoCalendar", "createEventInCalendarAsync", mapOf("availability" to value), null)
            assertEquals(extra, shadowOf(activity).nextStartedActivity.getIntExtra("availability", -1))
        }
        // An unknown name is rejected with an error.
        assertNotNull(app.call("ExpoCalendar", "createEventInCalendarAsync", mapOf("availability" to "maybe"), null).error)
    }
}
