/*
 * Runs one of several calendar, animation and timing operations as a single suspend function
 * object, chosen by `kind` inside `invoke`. Each constructor stores its typed arguments in the
 * untyped `op1` and `op2` slots and a Long in `op0`, and `invoke` casts them back, so a `kind`
 * that doesn't match the stored types fails with ClassCastException. Event, calendar and reminder
 * cases build ContentValues and write them through a ContentResolver. The event insert and update
 * cases then run reminder work through `withContext(Dispatchers.IO, ...)` once the event id is
 * known.
 */
package app.calendar

import android.content.ContentUris
import android.content.ContentValues
import android.net.Uri
import android.provider.CalendarContract
import android.util.Log
import expo.modules.calendar.domain.event.records.input.EventInputBase
import expo.modules.calendar.domain.event.records.input.EventUpdateInput
import expo.modules.calendar.domain.event.records.input.NewEventInput
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * `op0` is an event or calendar row id, a delay or a timeout in milliseconds, depending on `kind`.
 */
class CalendarSuspendLambda(
  private val op1: Any?,
  private val op0: Long,
  private val op2: Any?,
  private val kind: Int
) : suspend (CoroutineScope) -> Any? {

  /**
   * Kind 3 waits `op0` milliseconds before calling `n(0L)` on the finalizer.
   */
  constructor(op0: Long, finalizer: F.F0_2) : this(null, op0, finalizer, 3)

  /**
   * Kind 4 treats `op0` as the timeout for the async work built from `function`.
   */
  constructor(holder: H.p_2, function: suspend () -> Any?, op0: Long) : this(holder, op0, function, 4)

  constructor(node: I0.l0_2, op0: Long) : this(null, op0, node, 5)

  /**
   * No case matches 9, so this constructor always reaches the `else` branch, which inserts one
   * reminder for event `op0`.
   */
  constructor(store: Xe.ReminderRepository, reminder: Aj.Alarm, op0: Long) : this(store, op0, reminder, 9)

  /**
   * `op0` is fixed at 0L here, so kinds 1 and 2 take the event id from the input or the insert
   * result. `kind` must be 1 for a NewEventInput and 2 for an EventUpdateInput.
   */
  constructor(input: EventInputBase, repository: Be.EventRepository, kind: Int) : this(input, 0L, repository, kind)

  @Suppress("UNCHECKED_CAST")
  override suspend operator fun invoke(scope: CoroutineScope): Any? =
    when (kind) {
      0 -> {
        val node = op2 as TargetNode
        val holder = op1 as AnimationHolder
        holder.animatable.animateTo(G2.l(op0), node.animationSpec)
        Unit
      }
      1 -> {
        val input = op1 as NewEventInput
        val repository = op2 as Be.EventRepository
        val contentValues = input.toContentValues()
        // The calendar id is stored as a Long under CALENDAR_ID, on top of whatever
        // `toContentValues()` produced.
        contentValues.put(CalendarContract.Events.CALENDAR_ID, input.calendarId.toLong())
        // A null URI from `insert` means no row was created, and it is turned into
        // EventNotCreatedException.
        val uri = Be.EventRepository.resolverOf(repository).insert(CalendarContract.Events.CONTENT_URI, contentValues)
          ?: throw Ff.EventNotCreatedException()

        // The new row id is the numeric last path segment, so a URI ending in /events/42 yields
        // 42. A non-numeric segment makes `toLong` throw NumberFormatException.
        val newEventId = requireNotNull(uri.lastPathSegment) {
          "Couldn't decode event ID from inserted content URI"
        }.toLong()

        // Reminders are added only after the insert, because they need `newEventId`. Null alarms
        // skip this step.
        input.alarms?.let { alarms ->
          withContext(
            Dispatchers.IO,
            Be.AddRemindersSuspend(alarms, repository, newEventId, null) as suspend CoroutineScope.() -> Any?
          )
        }

        newEventId
      }
      2 -> {
        val input = op1 as EventUpdateInput
        val repository = op2 as Be.EventRepository
        val eventId = input.id.toLong()
        val updateUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId)

        // The returned count of updated rows is ignored, so updating an id with no row still goes
        // on to the reminder steps.
        Be.EventRepository.resolverOf(repository).update(
          updateUri,
          input.toContentValues(),
          null,
          null
        )

        // DeleteRemindersSuspend runs for the event before any AddRemindersSuspend, and it runs
        // even when `alarms` is null.
        withContext(
          Dispatchers.IO,
          Be.DeleteRemindersSuspend(repository, eventId, null, 0) as suspend CoroutineScope.() -> Any?
        )

        input.alarms?.let { alarms ->
          withContext(
            Dispatchers.IO,
            Be.AddRemindersSuspend(alarms, repository, eventId, null) as suspend CoroutineScope.() -> Any?
          )
        }

        eventId
      }
      3 -> {
        // `scope` is logged, then the coroutine suspends for `op0` milliseconds before the
        // finalizer runs.
        Log.d("CXCP", "Finalizing $scope in ${op0} ms")
        delay(op0)
        (op2 as F.F0_2).n(0L)
        Unit
      }
      4 -> {
        val holder = op1 as H.p_2
        // The async job is started in `holder.b` with context `holder.f`. `withTimeout` throws
        // TimeoutCancellationException if its block takes longer than `op0` milliseconds.
        val deferred = holder.b.async(
          holder.f,
          block = H.o_2(op2 as Function1<*, *>, null, 0) as suspend CoroutineScope.() -> Any?
        )
        withTimeout(op0, B.b0_2(deferred, null, 14) as suspend CoroutineScope.() -> Any?)
      }
      5 -> {
        (op2 as I0.l0_2).V0(scope, O1.a(op0))
        Unit
      }
      6 -> {
        // `op0` is the calendar row id appended to the Calendars URI.
        val resolver = (op1 as Ue.CalendarRepository).resolver
        val uri =
          ContentUris.withAppendedId(
            CalendarContract.Calendars.CONTENT_URI,
            op0
          )
        val update = op2 as Ke.CalendarUpdate
        val values = ContentValues()
        // A field is written only when its `a()` returns false. Columns left out of `values` are
        // not touched by the update.
        if (!update.name.a()) {
          values.put("name", update.name.b())
        }
        if (!update.title.a()) {
          values.put("calendar_displayName", update.title.b())
        }
        if (!update.color.a()) {
          values.put("calendar_color", update.color.b())
        }
        if (!update.isVisible.a()) {
          values.put("visible", update.isVisible.b())
        }
        if (!update.isSynced.a()) {
          values.put("sync_events", update.isSynced.b())
        }
        if (!update.timeZone.a()) {
          values.put("calendar_timezone", update.timeZone.b())
        }

        (F9.a6_2.f(resolver, uri, values) as Number).toInt() > 0
      }
      // Inserts an exception row for event `op0` that marks one occurrence as cancelled. That
      // occurrence is identified by its original start in whole milliseconds, for example 1.5 s
      // becomes 1500.
      7 -> {
        val resolver = (op1 as Ve.EventRepository).resolver
        val uri =
          ContentUris.withAppendedId(
            CalendarContract.Events.CONTENT_EXCEPTION_URI,
            op0
          )
        val exception = op2 as Le.CancelledOccurrence
        val values = ContentValues().apply {
          put(CalendarContract.Events.ORIGINAL_INSTANCE_TIME, exception.originalStart.inWholeMilliseconds)
          put(CalendarContract.Events.STATUS, CalendarContract.Events.STATUS_CANCELED)
        }

        F9.a6_2.d(resolver, uri, values)
      }
      8 -> {
        val resolver = (op1 as Ve.EventRepository).resolver
        val uri =
          ContentUris.withAppendedId(
            CalendarContract.Events.CONTENT_URI,
            op0
          )
        val update = op2 as I6.EventUpdate
        val values = ContentValues()
        val startDate = update.startDate
        val endTimezone = update.endTimeZone
        val timezone = update.timeZone
        val accessLevel = update.accessLevel
        val guestsCanSeeGuests = update.guestsCanSeeGuests
        val guestsCanInviteOthers = update.guestsCanInviteOthers
        val guestsCanModify = update.guestsCanModify
        val allDay = update.allDay
        val organizer = update.organizer
        val location = update.location
        val description = update.description
        val title = update.title
        val availability = update.availability
        val recurrenceRule = update.recurrenceRule
        val endDate = update.endDate

        // The same `a()` rule as in kind 6 decides which columns go into `values`.
        if (!startDate.a()) {
          values.put("dtstart", startDate.b() as Long?)
        }
        if (!endDate.a()) {
          values.put("dtend", endDate.b() as Long?)
        }
        if (!recurrenceRule.a()) {
          val rule = recurrenceRule.b() as Pe.RecurrenceRule?
          if (rule != null && rule.frequency.length > 0) {
            // Without an end date or occurrence count the event needs a duration instead of an end.
            if (rule.until == null && rule.occurrence == null) {
              // This step needs both start and end in the update, otherwise it throws
              // IllegalArgumentException. For example, start 0 and end 5,400,000 ms give 5400 s,
              // written as "PT5400S". `toLong(SECONDS)` truncates, so 1,500 ms becomes 1 second.
              val start = startDate.b() as Long?
                ?: throw IllegalArgumentException("Start date must be provided when updating recurrence rule without end date or occurrence count")
              val end = endDate.b() as Long?
                ?: throw IllegalArgumentException("End date must be provided when updating recurrence rule without end date or occurrence count")
              val seconds = (end - start).toDuration(DurationUnit.MILLISECONDS).toLong(DurationUnit.SECONDS)
              values.putNull("lastDate")
              // This replaces any `dtend` put above. When `until` or `occurrence` is set, the
              // `dtend` put above stays.
              values.putNull("dtend")
              values.put("duration", "PT" + seconds + "S")
            }
            values.put("rrule", rule.toRRule())
          } else {
            // A null rule or an empty frequency clears the stored `rrule`.
            values.putNull("rrule")
          }
        }
        if (!availability.a()) {
          // The enum's `value` is stored, and a null enum stores null.
          val value = availability.b() as Pe.EventAvailability?
          values.put("availability", value?.value)
        }
        if (!title.a()) {
          values.put("title", title.b() as String?)
        }
        if (!description.a()) {
          values.put("description", description.b() as String?)
        }
        if (!location.a()) {
          values.put("eventLocation", location.b() as String?)
        }
        if (!organizer.a()) {
          values.put("organizer", organizer.b() as String?)
        }
        if (!allDay.a()) {
          values.put("allDay", allDay.b() as Boolean?)
        }
        if (!guestsCanModify.a()) {
          values.put("guestsCanModify", guestsCanModify.b() as Boolean?)
        }
        if (!guestsCanInviteOthers.a()) {
          values.put("guestsCanInviteOthers", guestsCanInviteOthers.b() as Boolean?)
        }
        if (!guestsCanSeeGuests.a()) {
          values.put("guestsCanSeeGuests", guestsCanSeeGuests.b() as Boolean?)
        }
        if (!accessLevel.a()) {
          val value = accessLevel.b() as Pe.EventAccessLevel?
          values.put("accessLevel", value?.value)
        }
        if (!timezone.a()) {
          values.put("eventTimezone", timezone.b() as String?)
        }
        if (!endTimezone.a()) {
          values.put("eventEndTimezone", endTimezone.b() as String?)
        }

        (F9.a6_2.f(resolver, uri, values) as Number).toInt() > 0
      }
      else -> {
        // Handles kind 9 and every other kind not matched above. A null reminder method falls back
        // to METHOD_DEFAULT.
        val resolver = (op1 as Xe.ReminderRepository).resolver
        val uri = CalendarContract.Reminders.CONTENT_URI
        val reminder = op2 as Aj.Alarm
        val contentValues = ContentValues().apply {
          put(CalendarContract.Reminders.EVENT_ID, op0)
          put(CalendarContract.Reminders.METHOD, reminder.method?.value ?: CalendarContract.Reminders.METHOD_DEFAULT)
          put(CalendarContract.Reminders.MINUTES, reminder.minutes)
        }
        val contentUri = F9.a6_2.d(resolver, uri, contentValues) as Uri
        // The reminder id comes from the last path segment of the inserted URI. Unlike kind 1, a
        // missing segment throws IllegalStateException here.
        val id = checkNotNull(contentUri.lastPathSegment) {
          "Couldn't decode reminder ID from inserted content URI"
        }

        id.toLong()
      }
    }
}
