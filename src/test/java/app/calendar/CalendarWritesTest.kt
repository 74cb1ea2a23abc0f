/*
 * Stands in for the calendar content provider with SQLite tables held in memory. It is used to
 * test the repositories and suspend lambdas that write events, reminders and calendars through a
 * ContentResolver. Each test registers a new provider in setUp, runs a write through runBlocking,
 * then reads the raw rows back with SQL. A second provider, Refusing, answers with null or a
 * SecurityException, so the tests can check how resolver failures are reported.
 */
package app.calendar

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.CalendarContract
import calendar.InsertEventSuspend
import dalvomex.ReminderQuery
import dalvomex.ResolverHolder
import errors.ModuleException
import errors.OperationException
import expo.modules.calendar.domain.event.records.input.EventUpdateInput
import expo.modules.calendar.domain.event.records.input.NewEventInput
import expo.modules.kotlin.types.ValueOrUndefined
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The calendar provider's tables in memory: paths events[/id], reminders, calendars[/id] (an id picks its row), exception/eventId, attendees[/id], instances/when/begin/end. */
class FakeCalendarProvider : ContentProvider() {
    /**
     * Assigned in onCreate, so it exists only once Robolectric has set the provider up.
     */
    lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        // Passing null gives a database held in memory that disappears with the provider.
        db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, calendar_id INTEGER, title, dtstart INTEGER, dtend INTEGER, duration, rrule, lastDate, eventTimezone, original_id, originalInstanceTime, eventStatus, availability, accessLevel, description, eventLocation, allDay DEFAULT 0, visible INTEGER DEFAULT 1)")
        // Instances is a plain view over events, so each event row shows as one instance, with
        // dtstart and dtend renamed to begin and end. Recurring rules are not expanded into extra
        // rows.
        db.execSQL("CREATE VIEW instances AS SELECT _id AS event_id, title, description, dtstart AS begin, dtend AS end, allDay, eventLocation, calendar_id, _id, visible FROM events")
        db.execSQL("CREATE TABLE attendees (_id INTEGER PRIMARY KEY, event_id INTEGER, attendeeName, attendeeEmail, attendeeRelationship DEFAULT 0, attendeeType DEFAULT 0, attendeeStatus DEFAULT 0)")
        db.execSQL("CREATE TABLE reminders (_id INTEGER PRIMARY KEY, event_id INTEGER, minutes INTEGER, method INTEGER)")
        db.execSQL("CREATE TABLE calendars (_id INTEGER PRIMARY KEY, name, calendar_displayName, calendar_color, visible, sync_events, calendar_timezone, account_name, account_type, allowedAttendeeTypes, allowedAvailability, allowedReminders, calendar_access_level, isPrimary, ownerAccount)")
        return true
    }

    /**
     * The exception path writes into events. Any other first segment is used as the table name.
     */
    private fun table(uri: Uri) = uri.pathSegments[0].let { if (it == "exception") "events" else it }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val row = ContentValues(values)
        // For exception/<eventId>, the last segment becomes original_id, so the new row is an
        // exception of that event. For example, exception/42 gives original_id 42.
        if (uri.pathSegments[0] == "exception") row.put("original_id", uri.lastPathSegment!!.toLong())
        // The returned URI is the request URI with the new row id appended.
        return ContentUris.withAppendedId(uri, db.insert(table(uri), null, row))
    }

    /**
     * The selection and its arguments are ignored, and the row is picked by the id in the last
     * path segment. The returned count is 0 when no such row exists.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) =
        db.update(table(uri), values, "_id = ?", arrayOf(uri.lastPathSegment))

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = db.delete(table(uri), selection, args)

    /**
     * A two-segment path such as events/6 picks one row by id. Other paths, including the
     * four-segment instances path, use the caller's selection.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?) =
        if (uri.pathSegments.size == 2) db.query(table(uri), projection, "_id = ?", arrayOf(uri.lastPathSegment), null, null, sortOrder)
        else db.query(table(uri), projection, selection, args, null, null, sortOrder)

    override fun getType(uri: Uri): String? = null
}

@RunWith(RobolectricTestRunner::class)
class CalendarWritesTest {
    private lateinit var provider: FakeCalendarProvider
    private val resolver get() = RuntimeEnvironment.getApplication().contentResolver

    @Before
    fun setUp() {
        provider = Robolectric.setupContentProvider(FakeCalendarProvider::class.java, CalendarContract.AUTHORITY)
    }

    /**
     * Hands the runBlocking scope to the block and returns whatever the block gives.
     */
    private fun run(block: suspend (CoroutineScope) -> Any?) = runBlocking { block(this) }

    /**
     * Reads the event's reminders back through ReminderQuery rather than raw SQL, and keeps
     * minutes and method as pairs.
     */
    private fun reminders(eventId: Long) = runBlocking { ReminderQuery(ResolverHolder(resolver), eventId).loadReminders() }.map { it.minutes to it.method }

    private fun row(sql: String) = provider.db.rawQuery(sql, null).use { c -> c.moveToFirst(); (0 until c.columnCount).map { c.getString(it) } }

    @Test
    fun newEventIsWrittenToItsCalendarWithItsAlarms() {
        val input = NewEventInput().apply {
            calendarId = "3"
            title = "Standup"
            startDate = 1000L
            // One alarm has a method and the other has none.
            alarms = listOf(Aj.Alarm(Re.AlarmMethod.EMAIL, 10), Aj.Alarm(null, 30))
        }
        val id = run(CalendarSuspendLambda(input, Be.EventRepository(resolver), 1)) as Long
        assertEquals(listOf("3", "Standup", "1000"), row("SELECT calendar_id, title, dtstart FROM events WHERE _id = $id"))
        // Both alarms are stored in order, with methods 2 and 0.
        assertEquals(listOf(10 to 2, 30 to 0), reminders(id))
    }

    @Test
    fun eventUpdateReplacesItsReminders() {
        val id = run(CalendarSuspendLambda(NewEventInput().apply { calendarId = "1"; title = "a"; alarms = listOf(Aj.Alarm(null, 5)) }, Be.EventRepository(resolver), 1)) as Long
        val update = EventUpdateInput().apply { this.id = id.toString(); title = "b"; alarms = listOf(Aj.Alarm(Re.AlarmMethod.ALERT, 15)) }
        // The update returns the same id it was given.
        assertEquals(id, run(CalendarSuspendLambda(update, Be.EventRepository(resolver), 2)))
        assertEquals(listOf("b"), row("SELECT title FROM events WHERE _id = $id"))
        // The first reminder of 5 minutes is gone, and only the new one remains.
        assertEquals(listOf(15 to 1), reminders(id))
        // Deleting reminders reports one row, so no stale reminder was left behind.
        assertEquals(1, runBlocking { ReminderQuery(ResolverHolder(resolver), id).deleteReminders() })
    }

    @Test
    fun ruleWithoutEndOrCountTurnsTheEndIntoADuration() {
        // Inserted straight into the table so that the update starts from a fixed end of 9 and a
        // title.
        val id = provider.db.insert("events", null, ContentValues().apply { put("title", "x"); put("dtend", 9) })
        val rule = Pe.RecurrenceRule("weekly", 2, null, null)
        // A start of 0 and an end of 5 400 000 ms give 5400 s. The rule has an interval but
        // neither an end nor a count.
        val update = I6.EventUpdate(startDate = ValueOrUndefined.Value(0L), endDate = ValueOrUndefined.Value(5_400_000L), recurrenceRule = ValueOrUndefined.Value(rule),
            title = ValueOrUndefined.Value(null), availability = ValueOrUndefined.Value(Pe.EventAvailability.FREE))
        assertEquals(true, run(CalendarSuspendLambda(Ve.EventRepository(resolver), id, update, 8)))
        // dtend is cleared in favour of PT5400S, the explicit null title is written as NULL, and
        // free availability is stored as 1.
        assertEquals(listOf(null, "PT5400S", "FREQ=WEEKLY;INTERVAL=2", null, "1"), row("SELECT dtend, duration, rrule, title, availability FROM events WHERE _id = $id"))
        val withoutStart = I6.EventUpdate(recurrenceRule = ValueOrUndefined.Value(rule))
        // The same open rule without a start date is rejected.
        assertThrows(IllegalArgumentException::class.java) { run(CalendarSuspendLambda(Ve.EventRepository(resolver), id, withoutStart, 8)) }
        // Id 999 matches no row, so the update reports false instead of throwing.
        assertEquals(false, run(CalendarSuspendLambda(Ve.EventRepository(resolver), 999, I6.EventUpdate(title = ValueOrUndefined.Value("t")), 8)))
    }

    @Test
    fun calendarUpdateWritesOnlyDefinedFieldsAndOccurrenceIsCancelled() {
        val cal = provider.db.insert("calendars", null, ContentValues().apply { put("name", "n"); put("visible", 1) })
        val u = ValueOrUndefined.Undefined
        // Four of the six fields are Undefined. Only the display name and visibility are defined.
        val update = Ke.CalendarUpdate(u, ValueOrUndefined.Value("Work"), u, ValueOrUndefined.Value(false), u, u)
        assertEquals(true, run(CalendarSuspendLambda(Ue.CalendarRepository(resolver), cal, update, 6)))
        // The name "n", left undefined, is untouched, and false is written as 0.
        assertEquals(listOf("n", "Work", "0"), row("SELECT name, calendar_displayName, visible FROM calendars WHERE _id = $cal"))

        // 7000 ms is the instance start, and the result is the URI of the new exception row.
        val uri = run(CalendarSuspendLambda(Ve.EventRepository(resolver), 42, Le.CancelledOccurrence(7_000.milliseconds), 7)) as Uri
        // The row is looked up by the id at the end of that URI. Event 42 need not exist in the
        // fake.
        assertEquals(listOf("42", "7000", "2"), row("SELECT original_id, originalInstanceTime, eventStatus FROM events WHERE _id = ${uri.lastPathSegment}"))
    }

    @Test
    fun resolverFailuresBecomeModuleErrors() {
        Robolectric.setupContentProvider(Refusing::class.java, "refused")
        val nullInsert = assertThrows(OperationException::class.java) { run { InsertEventSuspend(resolver, Uri.parse("content://refused/null"), ContentValues(), null, 0).invoke(it, null) } }
        // A null URI from insert is turned into an OperationException with this message.
        assertEquals("Couldn't insert content, returned URI is null", nullInsert.message)
        val refused = assertThrows(ModuleException::class.java) { run { InsertEventSuspend(resolver, Uri.parse("content://refused/x"), ContentValues(), null, 1).invoke(it, null) } }
        // A SecurityException becomes a ModuleException whose message names the write permission
        // and which keeps the original exception as its cause.
        assertEquals("android.permission.WRITE_CALENDAR", refused.message)
        assertTrue(refused.cause is SecurityException)
    }

    /**
     * Returns null from insert only for a path ending in "null". Every other insert and every
     * update throws a SecurityException.
     */
    class Refusing : ContentProvider() {
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri? = if (uri.lastPathSegment == "null") null else throw SecurityException("no")
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<out String>?): Int = throw SecurityException("no")
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) = null
        override fun getType(uri: Uri): String? = null
    }
}
