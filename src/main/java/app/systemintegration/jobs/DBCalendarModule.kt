package app.systemintegration.jobs

import android.content.ContentResolver
import android.database.Cursor
import android.provider.CalendarContract
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition
import expo.modules.kotlin.modules.ModuleDefinitionData
import expo.modules.kotlin.types.Either
import java.time.Instant
import kotlinx.coroutines.runBlocking

/**
 * The calendar module: getEventsAsync gives the event instances between two dates (ISO strings
 * or epoch milliseconds), read from the calendar provider through [contentResolver].
 */
class DBCalendarModule : Module() {
    val contentResolver: ContentResolver
        get() = appContext.reactContext.contentResolver

    override fun definition(): ModuleDefinitionData = ModuleDefinition {
        Name("ExpoCalendar")

        AsyncFunction("getEventsAsync") { startDate: Either<Double, String>, endDate: Either<Double, String>, calendars: List<String> ->
            runBlocking { SystemIntegrationLambda(0, endDate, calendars, this@DBCalendarModule, startDate).run(this) }
        }
    }

    /** One instance as JavaScript sees it; the columns are read in [INSTANCES_PROJECTION] order. */
    fun instanceFromCursor(cursor: Cursor): Map<String, Any?> = mapOf(
        "id" to cursor.getLong(0).toString(),
        "title" to cursor.getString(1),
        "notes" to cursor.getString(2),
        "startDate" to Instant.ofEpochMilli(cursor.getLong(3)).toString(),
        "endDate" to Instant.ofEpochMilli(cursor.getLong(4)).toString(),
        "allDay" to (cursor.getInt(5) != 0),
        "location" to cursor.getString(6),
        "calendarId" to cursor.getLong(7).toString(),
        "instanceId" to cursor.getLong(8).toString(),
    )

    companion object {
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
    }
}
