package app.calendar

import android.content.Intent
import android.provider.CalendarContract
import com.cyroria.cherrystudio_app.MainActivity
import com.cyroria.cherrystudio_app.metrics.value
import com.facebook.react.runtime.ReactHostImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The calendar writes through the started app's ExpoCalendar module, over an in-memory calendar provider. */
@RunWith(RobolectricTestRunner::class)
class CalendarModuleTest {
    private val provider = Robolectric.setupContentProvider(FakeCalendarProvider::class.java, CalendarContract.AUTHORITY)
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val app = (activity.reactHost as ReactHostImpl).appContext!!

    private fun row(sql: String) = provider.db.rawQuery(sql, null).use { c -> c.moveToFirst(); (0 until c.columnCount).map { c.getString(it) } }

    private fun titles() = (app.value("ExpoCalendar", "getEventsAsync", 0.0, 10_000.0, listOf<String>()) as List<*>).map { (it as Map<*, *>)["title"] }

    @Test
    fun eventIsSavedUpdatedReadBackAndDeleted() {
        val id = app.value("ExpoCalendar", "saveEventAsync", mapOf("calendarId" to "3", "title" to "Standup", "startDate" to 1000.0, "endDate" to 2000.0,
            "alarms" to listOf(mapOf("minutes" to 10.0, "method" to 2.0))), null) as String
        assertEquals(listOf("3", "Standup", "10", "2"), row("SELECT calendar_id, title, minutes, method FROM events JOIN reminders ON event_id = events._id WHERE events._id = $id"))
        assertEquals(id, app.value("ExpoCalendar", "saveEventAsync", mapOf("id" to id, "title" to "Retro"), null))
        assertEquals(listOf("Retro"), titles())
        assertEquals(listOf("0"), row("SELECT count(*) FROM reminders"))

        app.value("ExpoCalendar", "deleteEventAsync", mapOf("id" to id, "instanceStartDate" to "1970-01-01T00:00:01Z"), null)
        assertEquals(listOf("1000", "2"), row("SELECT originalInstanceTime, eventStatus FROM events WHERE original_id = $id"))
        app.value("ExpoCalendar", "deleteEventAsync", mapOf("id" to id), null)
        assertEquals(listOf<String>(), titles())
    }

    @Test
    fun attendeeIsSavedThenUpdatedAndRead() {
        val id = app.value("ExpoCalendar", "saveAttendeeForEventAsync", mapOf("name" to "Ann", "email" to "ann@example.com"), "7") as String
        app.value("ExpoCalendar", "saveAttendeeForEventAsync", mapOf("id" to id, "name" to "Anne"), null)
        assertEquals(listOf(mapOf("id" to id, "name" to "Anne", "email" to "ann@example.com")), app.value("ExpoCalendar", "getAttendeesForEventAsync", "7"))
    }

    @Test
    fun calendarIsSavedThenUpdated() {
        val id = app.value("ExpoCalendar", "saveCalendarAsync", mapOf("title" to "Work", "color" to 255.0)) as String
        assertEquals(id, app.value("ExpoCalendar", "saveCalendarAsync", mapOf("id" to id, "title" to "Home")))
        assertEquals(listOf("Home", "255"), row("SELECT calendar_displayName, calendar_color FROM calendars WHERE _id = $id"))
    }

    @Test
    fun eventFormOpensWithTheEventFields() {
        val result = app.value("ExpoCalendar", "createEventInCalendarAsync", mapOf("title" to "Standup", "startDate" to "2024-05-01T09:00:00.000Z"), "7")
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, intent.action)
        assertEquals(listOf(7L, "Standup", 1714554000000L), listOf(intent.getLongExtra("calendar_id", -1), intent.getStringExtra("title"), intent.getLongExtra("beginTime", -1)))
        assertEquals(mapOf("action" to "done"), result)
    }
}
