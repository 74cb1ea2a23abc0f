/*
 * Tests two uses of CharFilter: splitting text on dots with an optional piece limit, and a check
 * of work with content-URI triggers against a configured maximum. split runs SplitIterator over a
 * Splitter built on CharFilter(1). work builds an item with one trigger or none. workDb builds a
 * SQLite workspec table with the given number of state-0 rows plus one state-2 row.
 */
package app.util

import android.database.sqlite.SQLiteDatabase
import androidx.work.impl.WorkDatabase
import app.core.WorkSpecDao
import com.bumptech.glide.Splitter
import continuation.WorkContinuation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import split.SplitSpec
import sqlite.Database
import work.Configuration
import work.Constraints
import work.WorkSpec
import work.WorkSpecInfo

@RunWith(RobolectricTestRunner::class)
class SplitAndLimitTest {
    private fun split(text: String, trim: CharFilter, limit: Int): List<Any?> =
        SplitIterator(Splitter(CharFilter(1)), SplitSpec(trim, limit), text).asSequence().toList()

    private fun work(triggered: Boolean) = WorkSpecInfo(WorkSpec(Constraints(if (triggered) setOf("content://x") else emptySet())))

    private fun workDb(enqueued: Int): WorkDatabase {
        val db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE workspec (id TEXT, state INTEGER, content_uri_triggers BLOB)")
        // Every row has a trigger blob, but the row in state 2 is not counted, as the error below
        // reports 6 for workDb(6).
        repeat(enqueued) { db.execSQL("INSERT INTO workspec VALUES ('w$it', 0, x'01')") }
        db.execSQL("INSERT INTO workspec VALUES ('done', 2, x'01')")
        return WorkDatabase(WorkSpecDao(Database(db)))
    }

    @Test
    fun splitsOnDots() {
        // Empty pieces are kept: two dots in a row give an empty string, and a trailing dot gives
        // a final empty piece.
        assertEquals(listOf("a", "b", "", "c"), split("a.b..c", CharFilter.NONE, Int.MAX_VALUE))
        assertEquals(listOf("a", ""), split("a.", CharFilter.NONE, Int.MAX_VALUE))
    }

    @Test
    fun limitKeepsRestOfSequence() {
        // With a limit of 2, the last piece keeps the rest of the text unsplit as b.c.
        assertEquals(listOf("a", "b.c"), split("a.b.c", CharFilter.NONE, 2))
        assertEquals("CharMatcher.is('\\u002E')", CharFilter(1).toString())
    }

    @Test
    fun contentUriLimitCountsEnqueuedAndNewWork() {
        val db = workDb(6)
        // 6 enqueued items plus the 2 new items that have triggers make 8, which fits the limit of
        // 8. The item without a trigger is not counted.
        CharFilter.enforceContentUriLimit(db, Configuration(8), WorkContinuation(listOf(work(true), work(true), work(false))))
        val e = runCatching {
            // 6 plus 3 is 9, which is over 8, so the IllegalArgumentException message states both
            // counts.
            CharFilter.enforceContentUriLimit(db, Configuration(8), WorkContinuation(listOf(work(true), work(true), work(true))))
        }.exceptionOrNull()
        assertTrue(e is IllegalArgumentException && e.message!!.contains("already enqueued count: 6;\ncurrent enqueue operation count: 3."))
    }

    @Test
    fun workWithoutTriggersSkipsDatabase() {
        // The database is closed first, so any query would fail; the call passing shows that work
        // with no triggers never queries it.
        val closed = workDb(20).also { it.workSpecDao().database.db.close() }
        CharFilter.enforceContentUriLimit(closed, Configuration(1), WorkContinuation(listOf(work(false))))
    }
}
