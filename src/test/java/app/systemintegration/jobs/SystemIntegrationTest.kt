/*
 * Runs calendar, media-store and updates-database operations against fake content providers and a
 * real database under Robolectric, checking both the requests they build and how failures reach
 * the caller. The fakes keep what they receive in companion fields, which are static, so each test
 * reads what its own call left there and later tests overwrite it. In these tests each first
 * argument of SystemIntegrationLambda leads to a different operation, and the remaining arguments
 * change with it.
 */
package app.systemintegration.jobs

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import com.cyroria.cherrystudio_app.MainActivity
import com.facebook.react.runtime.ReactHostImpl
import expo.modules.kotlin.Promise
import expo.modules.kotlin.exception.UnexpectedException
import expo.modules.updates.db.UpdatesDatabase
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import media.ContextHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import permissions.MissingPermissionException
import updatesbridge.UpdatesBridge

@RunWith(RobolectricTestRunner::class)
class SystemIntegrationTest {
    private val context = RuntimeEnvironment.getApplication()

    /** Calendar provider that records the query and denies deletes. */
    class FakeCalendar : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            // Because of args!!, any query without selection arguments fails here. The list is
            // later destructured in the order uri, selection, args, sort.
            last = listOf(uri.toString(), selection, args!!.toList(), sort)
            // The row's values line up with the projection the caller asks for, which is how
            // Standup reaches the result as the title. MatrixCursor.addRow throws if the
            // projection does not have exactly nine columns.
            return MatrixCursor(projection).apply { addRow(arrayOf(7L, "Standup", null, 1000L, 2000L, 0, "Room", 5L, 70L)) }
        }
        // Throwing SecurityException on every delete lets the delete test check that the caller
        // turns it into MissingPermissionException.
        override fun delete(uri: Uri, selection: String?, args: Array<String>?): Int = throw SecurityException("denied")
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

        companion object {
            var last: List<Any?>? = null
        }
    }

    /** Media store that keeps one record: its values and its file. */
    class FakeMedia : ContentProvider() {
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // The values are copied, so later changes by the caller cannot alter what the test
            // reads.
            inserted = uri to ContentValues(values)
            // A fixed item URI is returned, and the save test registers an output stream for it.
            return Uri.parse("content://media/external/images/media/1")
        }
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?): Int {
            updated = ContentValues(values)
            return 1
        }
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun getType(uri: Uri): String? = null

        companion object {
            var inserted: Pair<Uri, ContentValues>? = null
            var updated: ContentValues? = null
            /**
             * The save test sets this before anything writes to the record.
             */
            lateinit var file: File
        }
    }

    @Test
    fun calendarWindowQueryReturnsInstancesOfTheChosenCalendars() {
        // Registering under this authority routes the app's content-resolver calls for
        // com.android.calendar to FakeCalendar.
        Robolectric.setupContentProvider(FakeCalendar::class.java, "com.android.calendar")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val appContext = (activity.reactHost as ReactHostImpl).appContext!!
        var rows: List<*>? = null
        // The start is 1000 ms given as a number, the end is an ISO time two seconds after the
        // epoch, which the URI below shows as 2000, and calendar ids 5 and 6 fill the two IN
        // placeholders. rows is read right after callFunction returns, so the promise must resolve
        // during the call.
        appContext.callFunction("ExpoCalendar", "getEventsAsync", listOf(1000.0, "1970-01-01T00:00:02Z", listOf("5", "6")), object : Promise {
            override fun resolve(value: Any?) {
                rows = value as List<*>
            }

            override fun reject(code: String, message: String?, cause: Throwable?) = fail("$code: $message")
        })

        val (uri, selection, args, sort) = FakeCalendar.last!!
        assertEquals("content://com.android.calendar/instances/when/1000/2000", uri)
        // Only visible instances lying fully inside the window match: begin >= 1000, end <= 2000
        // and visible = 1.
        assertEquals("((begin >= ?) AND (end <= ?) AND (visible = ?) AND (calendar_id IN (?,?)))", selection)
        assertEquals(listOf("1000", "2000", "1", "5", "6"), args)
        assertEquals("begin ASC", sort)
        assertEquals(listOf("Standup"), rows!!.map { (it as Map<*, *>)["title"] })
    }

    @Test
    fun deniedCalendarDeleteIsAMissingPermission() = runBlocking {
        Robolectric.setupContentProvider(FakeCalendar::class.java, "com.android.calendar")
        try {
            // The empty selection and arguments do not matter here, because the fake throws on any
            // delete.
            SystemIntegrationLambda(2, Uri.parse("content://com.android.calendar/events/1"), "", arrayOf<String>(), context.contentResolver).run(this)
            fail()
        } catch (e: MissingPermissionException) {
            assertEquals("android.permission.WRITE_CALENDAR", e.permission)
        }
    }

    @Test
    fun savesFileAsPendingRecordThenPublishesIt() = runBlocking {
        Robolectric.setupContentProvider(FakeMedia::class.java, MediaStore.AUTHORITY)
        // The target file is deleted first, so its length after the copy counts only the bytes
        // written in this run.
        FakeMedia.file = File(context.cacheDir, "saved").apply { delete() }
        // 5000 bytes, each of value 3, give a known length to compare after the copy.
        val source = File(context.cacheDir, "photo.png").apply { writeBytes(ByteArray(5000) { 3 }) }

        // Operation 7 inserts the pending record and returns its URI; operation 6 then copies the
        // source file into that URI.
        val uri = SystemIntegrationLambda(7, context.contentResolver, "photo.png", "Pictures/App", "image/png").run(this) as Uri
        // Robolectric's content-resolver shadow serves this stream for the returned URI, so the
        // copy ends up in FakeMedia.file.
        shadowOf(context.contentResolver).registerOutputStream(uri, FileOutputStream(FakeMedia.file))
        SystemIntegrationLambda(6, ContextHolder(context), source, uri, null).run(this)

        val (collection, values) = FakeMedia.inserted!!
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, collection)
        // IS_PENDING is 1 on insert and is updated to 0 only after all 5000 bytes are written, so
        // the record is published only once its content is complete.
        assertEquals(1, values.getAsInteger(MediaStore.MediaColumns.IS_PENDING))
        assertEquals("Pictures/App", values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        assertEquals(5000L, FakeMedia.file.length())
        assertEquals(0, FakeMedia.updated!!.getAsInteger(MediaStore.MediaColumns.IS_PENDING))
    }

    @Test
    fun updatesParamReplacesTheStoredValueAndFailuresReachTheCaller() = runBlocking {
        val database = UpdatesDatabase()
        val bridge = UpdatesBridge(UpdatesBridge.DatabaseHolder(database), "scope")
        // suspendCancellableCoroutine waits until the lambda resumes the continuation it is given,
        // so each write ends before the next one starts.
        for (value in listOf("a", "b")) {
            suspendCancellableCoroutine<Unit> { SystemIntegrationLambda(5, "url", value, it, bridge).let { l -> runBlocking { l.run(this) } } }
        }
        database.db.rawQuery("SELECT value, scope_key FROM json_data WHERE key = ?", arrayOf("url")).use {
            // A single row holding b shows that the second write under the same key replaced the
            // first instead of adding a row.
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals("b" to "scope", it.getString(0) to it.getString(1))
        }

        // Once the database is closed the next write throws IllegalStateException, which must
        // reach the caller wrapped in UnexpectedException.
        database.db.close()
        try {
            suspendCancellableCoroutine<Unit> { SystemIntegrationLambda(5, "url", "c", it, bridge).let { l -> runBlocking { l.run(this) } } }
            fail()
        } catch (e: UnexpectedException) {
            assertTrue(e.cause is IllegalStateException)
        }
    }
}
