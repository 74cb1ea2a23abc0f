/*
 * Tests database and scroll helpers against an in-memory SQLite database and a recording handler.
 * SqliteSchemaLoader reads the columns, foreign keys and indices of one table, and
 * SqlPlaceholderBuilder appends bind markers. ScrollCommandHelper moves the work database out of
 * the backed-up directory and routes numbered or named scroll commands to a handler, throwing on
 * unknown ones.
 */
package app.db.support

import android.database.sqlite.SQLiteDatabase
import android.widget.FrameLayout
import com.facebook.react.bridge.JavaOnlyArray
import n8.s_2
import n8.t_2
import n8.u_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DbSupportTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Handler that logs each call as a string, so the order and the arguments can be compared in
     * one assert.
     */
    private class Recorder : s_2 {
        val calls = ArrayList<String>()
        override fun scrollTo(view: Any?, data: t_2) { calls += "to ${data.x},${data.y},${data.animated}" }
        override fun scrollToEnd(view: Any?, data: u_2) { calls += "end ${data.animated}" }
        override fun flashScrollIndicators(view: Any?) { calls += "flash" }
    }

    private fun openDb(): SQLiteDatabase {
        // Passing null gives an in-memory database, so each test starts from a fresh schema.
        val db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE parent (id INTEGER PRIMARY KEY, code TEXT UNIQUE)")
        db.execSQL("CREATE TABLE child (id INTEGER NOT NULL, pid INTEGER, note TEXT DEFAULT 'x', PRIMARY KEY(id), " +
            "FOREIGN KEY(pid) REFERENCES parent(id) ON DELETE CASCADE)")
        db.execSQL("CREATE INDEX child_note ON child(note DESC, pid)")
        return db
    }

    @Test
    fun readsTableSchemaFromDatabase() {
        val info = SqliteSchemaLoader.readTableSchemaFromDb(q4.b_2(openDb()), "child")
        assertEquals(setOf("id", "pid", "note"), info.columns.keys)
        // The column default is kept as written, quotes included.
        assertEquals(k4.d_2("note", "TEXT", false, 0, "'x'", 2), info.columns["note"])
        assertEquals(k4.d_2("id", "INTEGER", true, 1, null, 2), info.columns["id"])
        // ON UPDATE was not given, so it reads back as NO ACTION.
        assertEquals(setOf(k4.e_2("parent", "CASCADE", "NO ACTION", listOf("pid"), listOf("id"))), info.foreignKeys)
        // Index columns keep their order, and a direction that was not stated reads back as ASC.
        assertEquals(setOf(k4.f_2("child_note", false, listOf("note", "pid"), listOf("DESC", "ASC"))), info.indices)
    }

    @Test
    fun constraintIndicesAreLeftOutAndMissingTableIsEmpty() {
        val db = q4.b_2(openDb())
        // The UNIQUE constraint on parent creates an index of its own, yet the loader reports
        // none.
        assertEquals(emptySet<Any>(), SqliteSchemaLoader.readTableSchemaFromDb(db, "parent").indices)
        val missing = SqliteSchemaLoader.readTableSchemaFromDb(db, "nothing")
        assertTrue(missing.columns.isEmpty() && missing.foreignKeys.isEmpty())
    }

    @Test
    fun appendsPlaceholders() {
        val sb = StringBuilder("IN (")
        SqlPlaceholderBuilder.appendPlaceholders(3, sb)
        SqlPlaceholderBuilder.appendPlaceholders(0, sb)
        // Three gives ?,?,? with commas only between the marks; zero appends nothing.
        assertEquals("IN (?,?,?", sb.toString())
    }

    @Test
    fun movesWorkDatabaseToNoBackupDir() {
        val old = context.getDatabasePath("androidx.work.workdb")
        old.parentFile!!.mkdirs()
        old.writeText("db")
        File(old.path + "-wal").writeText("wal")
        val target = File(context.noBackupFilesDir, "androidx.work.workdb")
        // A stale file at the target is replaced by the moved database, and the -wal file moves
        // with it.
        target.writeText("stale")
        ScrollCommandHelper.migrateWorkDatabase(context)
        assertFalse(old.exists())
        assertEquals("db", target.readText())
        assertEquals("wal", File(target.path + "-wal").readText())
    }

    @Test
    fun scrollCommandsReachHandler() {
        val recorder = Recorder()
        val view = FrameLayout(context)
        val density = context.resources.displayMetrics.density
        ScrollCommandHelper.receiveCommand(recorder, view, 1, JavaOnlyArray.of(10.4, 2.0, true))
        ScrollCommandHelper.receiveNamedCommand(recorder, view, "scrollToEnd", JavaOnlyArray.of(false))
        ScrollCommandHelper.receiveCommand(recorder, view, 3, null)
        // Command 1 takes x and y in dp and rounds them to pixels using the display density; at
        // density 2, 10.4 would become 21.
        assertEquals(listOf("to ${Math.round(10.4f * density)},${Math.round(2f * density)},true", "end false", "flash"), recorder.calls)
    }

    @Test
    fun unknownScrollCommandsThrow() {
        val view = FrameLayout(context)
        val e = runCatching { ScrollCommandHelper.receiveCommand(Recorder(), view, 7, null) }.exceptionOrNull()
        assertTrue(e is IllegalArgumentException && e.message!!.startsWith("Unsupported command 7"))
        val named = runCatching { ScrollCommandHelper.receiveNamedCommand(Recorder(), view, "zoom", null) }.exceptionOrNull()
        assertTrue(named is IllegalArgumentException)
        // Command 2 with no arguments fails with IllegalStateException rather than
        // IllegalArgumentException.
        assertTrue(runCatching { ScrollCommandHelper.receiveCommand(Recorder(), view, 2, null) }.exceptionOrNull() is IllegalStateException)
    }
}
