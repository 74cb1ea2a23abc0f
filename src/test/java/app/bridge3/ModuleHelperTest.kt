/*
 * Checks ModuleHelper's conversions and database helpers under Robolectric. Attendee rows and enum
 * values are mapped between two models, an indexed corner property drives a button, the updates
 * database is cached, and a block run with foreign keys off is undone when it fails. Each test
 * builds its own objects, so none depends on another's state.
 */
package app.bridge3

import com.google.android.material.button.MaterialButton
import expo.modules.calendar.next.records.AttendeeRole
import expo.modules.calendar.next.records.AttendeeStatus
import expo.modules.calendar.next.records.AttendeeType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ModuleHelperTest {
    @Test
    fun attendeeRowBecomesRecord() {
        // The entity takes the email before role, status and type, while the record takes it last.
        // The numeric id 7 must come back as the string "7".
        val record = ModuleHelper.toAttendeeRecord(Ne.AttendeeEntity(7, "Ann", "ann@x.org", Ne.EntityRole.ORGANIZER, Ne.EntityStatus.TENTATIVE, Ne.EntityType.OPTIONAL))
        assertEquals(Ie.AttendeeRecord("7", "Ann", AttendeeRole.ORGANIZER, AttendeeStatus.TENTATIVE, AttendeeType.OPTIONAL, "ann@x.org"), record)
    }

    @Test
    fun everyAttendeeValueMapsBackToTheSameEntityValue() {
        // Comparing names over values() covers every constant, so a constant added on one side
        // without a matching name on the other fails here.
        AttendeeRole.values().forEach { assertEquals(it.name, ModuleHelper.toEntityRole(it).name) }
        AttendeeStatus.values().forEach { assertEquals(it.name, ModuleHelper.toEntityStatus(it).name) }
        AttendeeType.values().forEach { assertEquals(it.name, ModuleHelper.toEntityType(it).name) }
    }

    @Test
    fun cornerSpringRelaysOutButtonOnlyWhenInsetChanges() {
        // Only the first of the four corner values is 100, so IndexedFloatProperty(0) starts out
        // equal to it.
        val drawable = ShapeState(ShapeAppearanceModel(floatArrayOf(100f, 0f, 0f, 0f))).newDrawable() as MaterialShapeDrawable
        val button = MaterialButton(RuntimeEnvironment.getApplication())
        drawable.N0 = B.v0_2(button)
        val corner = IndexedFloatProperty(0)
        // Setting the value the model already holds leaves Q0 at 0. Only the drop to 50 moves it
        // to 5, and the getter then reads back 50.
        corner.setValue(drawable, 100f)
        assertEquals(0, button.Q0)
        corner.setValue(drawable, 50f)
        assertEquals(5, button.Q0)
        assertEquals(50f, corner.getValue(drawable), 0f)
    }

    @Test
    fun updatesDatabaseIsBuiltOnce() {
        val helper = ModuleHelper(3)
        val context = RuntimeEnvironment.getApplication()
        // Asking twice with the same context must hand back the identical instance, and the
        // database file must exist on disk under that name.
        val db = helper.getUpdatesDatabase(context, null)
        assertSame(db, helper.getUpdatesDatabase(context, null))
        assertTrue(context.getDatabasePath("updates.db").exists())
    }

    @Test
    fun failedBlockRollsBackAndRestoresForeignKeys() {
        val sqlite = RuntimeEnvironment.getApplication().openOrCreateDatabase("fk.db", 0, null)
        sqlite.execSQL("CREATE TABLE t (x INTEGER)")
        val db = p4.FrameworkDatabase(sqlite)
        // runCatching swallows the thrown exception so the checks below still run.
        runCatching {
            ModuleHelper.withForeignKeysDisabled(db) {
                sqlite.execSQL("INSERT INTO t VALUES (1)")
                throw IllegalStateException()
            }
        }
        // The inserted row is gone, so the block ran inside a transaction that was rolled back.
        // Foreign keys read 1 again afterwards, even though the block failed.
        sqlite.rawQuery("SELECT count(*) FROM t", null).use { it.moveToFirst(); assertEquals(0, it.getInt(0)) }
        sqlite.rawQuery("PRAGMA foreign_keys", null).use { it.moveToFirst(); assertEquals(1, it.getInt(0)) }
    }
}
