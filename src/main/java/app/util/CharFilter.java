/*
 * Combines a one-character matcher with a check on how many content-URI-triggered work items may
 * be enqueued. A CharFilter in mode 0 matches nothing; any other mode matches only '.', and
 * toString prints the filter as a CharMatcher expression. enforceContentUriLimit first counts the
 * items with content URI triggers in the given continuation's work list. It then queries the
 * database for stored specs that have triggers and are not in states 2, 3 or 5. If the two counts
 * together exceed the configured maximum, it throws.
 */
package app.util;

import app.coroutine.QueryPool;
import app.core.WorkSpecDao;
import app.db.support.DbUtil;
import work.Configuration;
import work.WorkSpecInfo;
import continuation.WorkContinuation;
import strings.StringBuilderAppender;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.database.Cursor;
import androidx.work.impl.WorkDatabase;
import sqlite.Database;
import sqlite.SqlQuery;
import hashing.FloatHashUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.TreeMap;

public final class CharFilter {
    public final int mode;
    /**
     * NONE is a shared instance in mode 0, which matches no character.
     */
    public static final CharFilter NONE = new CharFilter(0);

    public CharFilter(int mode) {
        this.mode = mode;
    }

    /**
     * Mode 0 never matches, and any other mode matches the '.' character and nothing else.
     */
    public final boolean matches(char c) {
        switch (this.mode) {
            case 0:
                return false;
            default:
                return c == '.';
        }
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            case 0:
                return "CharMatcher.none()";
            default:
                StringBuilder builder = new StringBuilder("CharMatcher.is('");
                // The printed character is always '.', whatever the mode, because the matcher in
                // that mode only ever matches '.'.
                char c = '.';
                char[] chars = new char[6];
                chars[0] = '\\';
                chars[1] = 'u';
                // Slots 2 to 5 are placeholders; the loop below overwrites all four of them.
                chars[2] = 0;
                chars[3] = 0;
                chars[4] = 0;
                chars[5] = 0;
                // Writes the character as a four digit hex escape.
                for (int i = 0; i < 4; i++) {
                    chars[5 - i] = "0123456789ABCDEF".charAt(c & 15);
                    c = (char) (c >> 4);
                }
                builder.append(String.copyValueOf(chars));
                builder.append("')");
                return builder.toString();
        }
    }

    public static final void enforceContentUriLimit(WorkDatabase workDatabase, Configuration configuration, WorkContinuation workContinuation) {
        Intrinsics.checkNotNullParameter(workDatabase, "workDatabase");
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        Intrinsics.checkNotNullParameter(workContinuation, "continuation");
        // The continuations are handled as a stack: each loop pass removes the last one and counts
        // its work items.
        ArrayList continuations = CollectionsKt.arrayListOf(new WorkContinuation[]{workContinuation});
        int enqueuedCount = 0;
        int newCount = 0;
        while (!continuations.isEmpty()) {
            List work = ((WorkContinuation) continuations.remove(continuations.size() - 1)).work;
            Intrinsics.checkNotNullExpressionValue(work, "current.work");
            Iterable works = (Iterable) work;
            int count;
            // An empty work collection is counted as zero without iterating.
            if (works instanceof Collection && ((Collection) works).isEmpty()) {
                count = 0;
            } else {
                count = 0;
                for (WorkSpecInfo workSpecInfo : (Iterable<WorkSpecInfo>) works) {
                    // ++count can only become negative after int overflow, and that case throws
                    // instead of wrapping around.
                    if (workSpecInfo.workSpec.constraints.hasContentUriTriggers() && ++count < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
            }
            newCount += count;
        }
        // When the new work has no content-URI triggers, the database is not queried at all, so
        // such a batch never fails this check.
        if (newCount != 0) {
            WorkSpecDao workSpecDao = workDatabase.workSpecDao();
            TreeMap treeMap = SqlQuery.cache;
            SqlQuery query = QueryPool.acquire(0, "Select COUNT(*) FROM workspec WHERE LENGTH(content_uri_triggers)<>0 AND state NOT IN (2, 3, 5)");
            Database database = workSpecDao.database;
            // The database must be open before the cursor query runs.
            database.ensureOpen();
            Cursor cursor = DbUtil.query(database, query);
            try {
                // If the cursor has no row, enqueuedCount stays 0.
                if (cursor.moveToFirst()) {
                    enqueuedCount = cursor.getInt(0);
                }
            } finally {
                // The finally block closes the cursor and releases the pooled query even when
                // reading the count throws.
                cursor.close();
                query.release();
            }
            int limit = configuration.maxContentUriWorkers;
            // With a limit of 8 and 6 already enqueued, adding 3 makes 9, which throws; adding 2
            // makes exactly 8, which is allowed.
            if (enqueuedCount + newCount > limit) {
                throw new IllegalArgumentException(FloatHashUtil.format(StringBuilderAppender.concatStart(limit, "Too many workers with contentUriTriggers are enqueued:\ncontentUriTrigger workers limit: ", enqueuedCount, ";\nalready enqueued count: ", ";\ncurrent enqueue operation count: "), newCount, ".\nTo address this issue you can: \n1. enqueue less workers or batch some of workers with content uri triggers together;\n2. increase limit via Configuration.Builder.setContentUriTriggerWorkersLimit;\nPlease beware that workers with content uri triggers immediately occupy slots in JobScheduler so no updates to content uris are missed."));
            }
        }
    }
}
