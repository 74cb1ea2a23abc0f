/*
 * Registers the ExpoCalendar module, whose async functions read and write events, instances,
 * attendees and calendars through the Android calendar provider and open the system new-event
 * form. The provider is reached through the contentResolver getter, and each function but the form
 * launcher blocks in runBlocking until its coroutine work ends. JavaScript maps become typed input
 * through RecordConverter or the field helper, and rows go back as maps from calendarToMap and
 * instanceFromCursor.
 */
package app.systemintegration.jobs

import android.app.Activity
import android.content.ContentResolver
import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.provider.CalendarContract
import app.activity.ActivityContext
import app.bridge.CoroutineTask
import app.calendar.CalendarSource
import app.calendar.CalendarSuspendLambda
import app.calendar2.CalendarQuery
import app.calendar2.CalendarQueryFunction
import app.calendarform.EventFormInput
import app.camera.CameraSuspendLambda
import app.host.CalendarHelper
import app.host.MultiHost
import calendarutils.toGregorianMilliseconds
import cursors.asSequence
import dalvomex.ReminderQuery
import dalvomex.ResolverHolder
import expo.modules.calendar.domain.attendee.records.Attendee
import expo.modules.calendar.domain.calendar.records.input.CalendarUpdateInput
import expo.modules.calendar.domain.calendar.records.input.NewCalendarInput
import expo.modules.calendar.domain.event.records.input.EventUpdateInput
import expo.modules.calendar.domain.event.records.input.NewEventInput
import expo.modules.calendar.domain.event.records.input.RecurrenceRuleInput
import expo.modules.calendar.domain.event.records.input.RemoveEventInput
import expo.modules.calendar.next.ExpoCalendarAttendee
import expo.modules.calendar.next.ExpoCalendarEvent
import expo.modules.calendar.next.records.AddEventWithFormOptionsRecord
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition
import expo.modules.kotlin.modules.ModuleDefinitionData
import expo.modules.kotlin.records.RecordConverter
import expo.modules.kotlin.types.Either
import expo.modules.kotlin.types.ValueOrUndefined
import helpers.CalendarRow
import java.time.Instant
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import queries.queryCursor

/**
 * The calendar module: getEventsAsync gives the event instances between two dates (ISO strings
 * or epoch milliseconds), read from the calendar provider through [contentResolver], as
 * getCalendarsAsync and getEventAsync read calendars and one event; the other functions write
 * events, attendees and calendars there, and open the system event form.
 */
class DBCalendarModule : Module() {
    /**
     * Read from the React context on each access, not stored.
     */
    val contentResolver: ContentResolver
        get() = appContext.reactContext.contentResolver

    /**
     * Each AsyncFunction lambda runs once per JavaScript call, not while this definition is built.
     */
    override fun definition(): ModuleDefinitionData = ModuleDefinition {
        Name("ExpoCalendar")

        // Both dates stay in their Either form, a number or a string, and go with the calendar ids
        // to SystemIntegrationLambda; the call blocks until it ends.
        AsyncFunction("getEventsAsync") { startDate: Either<Double, String>, endDate: Either<Double, String>, calendars: List<String> ->
            runBlocking { SystemIntegrationLambda(0, endDate, calendars, this@DBCalendarModule, startDate).run(this) }
        }

        // Every calendar, whatever entity type is asked for.
        AsyncFunction("getCalendarsAsync") { _: String? ->
            runBlocking {
                // No selection is given, so every calendar is read; toList must run inside use,
                // since Sequence.map is lazy and use closes the cursor.
                contentResolver.queryCursor(CalendarContract.Calendars.CONTENT_URI, CalendarQuery.PROJECTION, null, null).use { cursor ->
                    cursor.asSequence().map { calendarToMap(CalendarQueryFunction(6).invoke(it) as CalendarRow) }.toList()
                }
            }
        }

        // One event with its reminders as alarms; an unknown id gives null.
        AsyncFunction("getEventAsync") { id: String, _: Map<String, Any?>? ->
            val uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id.toLong())
            // id.toLong runs first, so a non-numeric id throws NumberFormatException instead of
            // yielding null.
            runBlocking {
                // instanceFromCursor fits these rows only because EVENT_PROJECTION keeps
                // INSTANCES_PROJECTION's column order; instanceId is dropped because column 8 is
                // the event _ID again. A null event skips the reminder query.
                @Suppress("UNCHECKED_CAST")
                val event = SystemIntegrationLambda(8, uri, EVENT_PROJECTION, { c: Cursor -> instanceFromCursor(c) - "instanceId" }, contentResolver).run(this) as Map<String, Any?>?
                event?.plus("alarms" to ReminderQuery(ResolverHolder(contentResolver), id.toLong()).loadReminders().map { mapOf("minutes" to it.minutes, "method" to it.method) })
            }
        }

        // The updates by id: a field JavaScript leaves out keeps its stored value; true when a row changed.
        AsyncFunction("updateCalendarAsync") { id: String, details: Map<String, Any?> ->
            val update = Ke.CalendarUpdate(details.field("name"), details.field("title"), details.field("color") { (it as Number).toInt() },
                details.field("isVisible"), details.field("isSynced"), details.field("timeZone"))
            // Each field of update is Undefined for a key left out, Value for one sent and
            // Value(null) for an explicit null; e.g. {"title": "Work"} sets only title. A color of
            // 255.0 becomes 255 through Number.toInt.
            runBlocking { CalendarSuspendLambda(Ue.CalendarRepository(contentResolver), id.toLong(), update, 6).invoke(this) }
        }

        AsyncFunction("updateEventAsync") { id: String, details: Map<String, Any?> ->
            val date = { value: Any -> Either<Any, Any>(value).toGregorianMilliseconds() }
            // The recurrence rule must be a map, else the cast throws ClassCastException;
            // RecordConverter builds a RecurrenceRuleInput from it and toRule converts that.
            @Suppress("UNCHECKED_CAST")
            val update = details.run {
                // Arguments are positional in constructor order. Enum names are upper-cased before
                // valueOf, so "busy" matches BUSY and an unknown name throws
                // IllegalArgumentException.
                I6.EventUpdate(field<String>("title"), field<String>("notes"), field("startDate", date), field("endDate", date),
                    field("availability") { Pe.EventAvailability.valueOf(it.toString().uppercase()) }, field<Boolean>("allDay"), field<String>("location"),
                    field<String>("organizer"), field<Boolean>("guestsCanModify"), field<Boolean>("guestsCanInviteOthers"),
                    field<Boolean>("guestsCanSeeGuests"), field<String>("timeZone"), field<String>("endTimeZone"),
                    field("accessLevel") { Pe.EventAccessLevel.valueOf(it.toString().uppercase()) },
                    field("recurrenceRule") { RecordConverter.fromMap(RecurrenceRuleInput::class.java, it as Map<String, Any?>).toRule() })
            }
            runBlocking { CalendarSuspendLambda(Ve.EventRepository(contentResolver), id.toLong(), update, 8).invoke(this) }
        }

        // An event with an id is an update, as the required id of EventUpdateInput tells them apart.
        AsyncFunction("saveEventAsync") { details: Map<String, Any?>, _: Map<String, Any?>? ->
            val input = if (details.containsKey("id")) RecordConverter.fromMap(EventUpdateInput::class.java, details)
                else RecordConverter.fromMap(NewEventInput::class.java, details)
            // A details map holding an "id" key, even mapped to null, becomes an EventUpdateInput;
            // the lambda's result reaches JavaScript as its toString text.
            runBlocking { CalendarSuspendLambda(input, Be.EventRepository(contentResolver), if (input is EventUpdateInput) 2 else 1).invoke(this) }.toString()
        }

        // Without an instance start the whole event goes, else only that occurrence is cancelled.
        AsyncFunction("deleteEventAsync") { details: RemoveEventInput, _: Map<String, Any?>? ->
            val instanceStart = details.instanceStartDate
            runBlocking {
                if (instanceStart == null) {
                    // Deletes the whole event by _ID, with the id as a selection argument rather
                    // than part of the SQL text.
                    SystemIntegrationLambda(2, CalendarContract.Events.CONTENT_URI, "${CalendarContract.Events._ID} = ?", arrayOf(details.id), contentResolver).run(this)
                } else {
                    // Here the id goes through toLong, so a non-numeric id throws, unlike the
                    // branch above.
                    CalendarSuspendLambda(Ve.EventRepository(contentResolver), details.id.toLong(), Le.CancelledOccurrence(instanceStart.toGregorianMilliseconds().milliseconds), 7).invoke(this)
                }
            }
            // Discards the deletion result, so every deletion answers the same.
            Unit
        }

        // Only id, name and email of each attendee record reach JavaScript; an element that is not
        // an ExpoCalendarAttendee throws ClassCastException.
        AsyncFunction("getAttendeesForEventAsync") { eventId: String ->
            val attendees = runBlocking { runTask(CameraSuspendLambda(ExpoCalendarEvent(contentResolver, eventId, appContext), null, 25)) } as List<*>
            attendees.map { (it as ExpoCalendarAttendee).record.let { r -> mapOf("id" to r.id, "name" to r.name, "email" to r.email) } }
        }

        // An attendee with an id is updated, else added to the event.
        AsyncFunction("saveAttendeeForEventAsync") { details: Attendee, eventId: String? ->
            val id = details.id
            runBlocking {
                if (id == null) {
                    // eventId matters only for a new attendee: null throws
                    // IllegalArgumentException in requireNotNull, and its Long links the row
                    // through EVENT_ID.
                    val values = details.toContentValues().apply { put(CalendarContract.Attendees.EVENT_ID, requireNotNull(eventId).toLong()) }
                    (F9.a6_2.d(contentResolver, CalendarContract.Attendees.CONTENT_URI, values) as Uri).lastPathSegment
                } else {
                    // Appending the id to the Attendees URI makes the update target that one row.
                    runTask(CoroutineTask(contentResolver, ContentUris.withAppendedId(CalendarContract.Attendees.CONTENT_URI, id.toLong()), details, null, 17))
                    // The given id is echoed back, so the answer does not show whether a row
                    // changed.
                    id
                }
            }
        }

        // A calendar with an id is an update, else a new calendar.
        AsyncFunction("saveCalendarAsync") { details: Map<String, Any?> ->
            val source = CalendarSource(contentResolver)
            runBlocking {
                // Key presence decides: a map holding "id", even mapped to null, is read as a
                // CalendarUpdateInput.
                if (details.containsKey("id")) {
                    val input = RecordConverter.fromMap(CalendarUpdateInput::class.java, details)
                    // The task's result is dropped and the input's own id is the answer.
                    runTask(CoroutineTask(source, ContentUris.withAppendedId(CalendarContract.Calendars.CONTENT_URI, input.id.toLong()), input, null, 21))
                    input.id
                } else {
                    // A null result answers null; otherwise the new URI's last path segment is
                    // returned.
                    val input = RecordConverter.fromMap(NewCalendarInput::class.java, details)
                    (runTask(CoroutineTask(source, CalendarContract.Calendars.CONTENT_URI, input, null, 20)) as Uri?)?.lastPathSegment
                }
            }
        }

        // Opens the system form for a new event; the form reports no result, so the answer is the same whatever it does.
        AsyncFunction("createEventInCalendarAsync") { eventOptions: AddEventWithFormOptionsRecord, calendarId: String? ->
            val context = appContext.currentActivity ?: appContext.reactContext
            // The current activity is preferred over the React context; a null calendarId becomes
            // an empty string so EventFormInput gets a String.
            val input = EventFormInput(calendarId ?: "", eventOptions)
            // startActivity returns without waiting for the form.
            context.startActivity(eventForm.createIntent(ActivityContext(context), input))
            // parseResult gets RESULT_OK and no data right after launch; its value is the answer.
            eventForm.parseResult(input, Activity.RESULT_OK, null)
        }
    }

    /**
     * Shared by every call; the function lambdas read it only when they run, after construction.
     */
    private val eventForm = MultiHost(CalendarHelper())

    /** A field JavaScript may leave undefined; a given value is converted unless null. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Map<String, Any?>.field(key: String, convert: (Any) -> T = { it as T }): ValueOrUndefined<T?> =
        if (containsKey(key)) ValueOrUndefined.Value(get(key)?.let(convert)) else ValueOrUndefined.Undefined

    /** One calendar as JavaScript sees it, the allowed lists by their lower-case names. */
    private fun calendarToMap(row: CalendarRow): Map<String, Any?> = mapOf(
        "id" to row.id, "title" to row.title, "name" to row.name, "color" to row.color, "timeZone" to row.timeZone,
        "isPrimary" to row.isPrimary, "isVisible" to row.isVisible, "isSynced" to row.isSynced,
        "ownerAccount" to row.ownerAccount, "accessLevel" to row.accessLevel,
        "source" to mapOf("name" to row.accountName, "type" to row.accountType),
        "allowedAttendeeTypes" to row.allowedAttendeeTypes.map { it.name.lowercase() },
        "allowedAvailabilities" to row.allowedAvailabilities.map { it.name.lowercase() },
        "allowedReminders" to row.allowedReminders.map { it.name.lowercase() },
    )

    /**
     * Calls a task as suspend (CoroutineScope) -> Any? on the caller's scope; each caller casts
     * the untyped result.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun CoroutineScope.runTask(task: Any): Any? = (task as suspend (CoroutineScope) -> Any?)(this)

    /** One instance as JavaScript sees it; the columns are read in [INSTANCES_PROJECTION] order. */
    fun instanceFromCursor(cursor: Cursor): Map<String, Any?> = mapOf(
        "id" to cursor.getLong(0).toString(),
        "title" to cursor.getString(1),
        "notes" to cursor.getString(2),
        "startDate" to Instant.ofEpochMilli(cursor.getLong(3)).toString(),
        "endDate" to if (cursor.isNull(4)) null else Instant.ofEpochMilli(cursor.getLong(4)).toString(),
        "allDay" to (cursor.getInt(5) != 0),
        "location" to cursor.getString(6),
        "calendarId" to cursor.getLong(7).toString(),
        "instanceId" to cursor.getLong(8).toString(),
    )

    /**
     * instanceFromCursor reads columns by index 0 to 8, so moving or adding a column here shifts
     * its reads.
     */
    companion object {
        // Index 0 is EVENT_ID and index 8 the instance _ID: two occurrences of event 42 share "id"
        // "42" but differ in "instanceId". A null END gives a null endDate.
        @JvmField
        val INSTANCES_PROJECTION = arrayOf(
            CalendarContract.Instances.EVENT_ID,
            CalendarContract.Instances.TITLE,
            CalendarContract.Instances.DESCRIPTION,
            CalendarContract.Instances.BEGIN,
            CalendarContract.Instances.END,
            CalendarContract.Instances.ALL_DAY,
            CalendarContract.Instances.EVENT_LOCATION,
            CalendarContract.Instances.CALENDAR_ID,
            CalendarContract.Instances._ID,
        )

        /** The event columns in [INSTANCES_PROJECTION] order, the event id last again. */
        @JvmField
        val EVENT_PROJECTION = arrayOf(
            CalendarContract.Events._ID,
            CalendarContract.Events.TITLE,
            CalendarContract.Events.DESCRIPTION,
            CalendarContract.Events.DTSTART,
            CalendarContract.Events.DTEND,
            CalendarContract.Events.ALL_DAY,
            CalendarContract.Events.EVENT_LOCATION,
            CalendarContract.Events.CALENDAR_ID,
            CalendarContract.Events._ID,
        )
    }
}
