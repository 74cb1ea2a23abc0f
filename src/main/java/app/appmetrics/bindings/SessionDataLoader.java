/*
 * Loads the child rows of a group of sessions into a map from session id to list, with one method
 * each for crash reports, logs and metrics. Each method builds an IN query with one placeholder
 * per key, binds the keys in iteration order, steps through the rows and appends a record to the
 * list stored under the row's sessionId. Large key sets go to ChunkingHelper.loadInChunks with a
 * SessionChunkLoader, whose last argument picks the loader: 0 for metrics, 1 for crash reports, 2
 * for logs. Rows are only added where the map already holds a list for that id.
 */
package app.appmetrics.bindings;

import app.cache.LruCache;
import app.db.support.ChunkingHelper;
import app.db.support.ColumnIndexHelper;
import app.db.support.SqlPlaceholderBuilder;
import textutil.HashUtil;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

import y0.T_2;

import java.util.Iterator;
import java.util.List;

public final class SessionDataLoader {
    public final androidx.room.RoomDatabase database;
    public final LruCache cache;

    public SessionDataLoader(androidx.room.RoomDatabase database) {
        this.database = database;
        cache = new LruCache(5);
    }

    /**
     * Appends a SessionRequest for each crash_reports row. Here sessionId is read as nullable, and
     * rows with a null sessionId are dropped.
     */
    public final void loadCrashReports(SQLiteConnection connection, y0.e_2 sessionMap) {
        y0.b_2 keys = sessionMap.keySet();
        T_2 ids = keys.x;
        // An empty key set returns before any statement is prepared.
        if (ids.isEmpty()) return;
        // 999 is SQLite's long-standing default cap on bound parameters per statement, so above it
        // the work is split and this method's own query is skipped.
        if (sessionMap.X > 999) {
            ChunkingHelper.loadInChunks(sessionMap, new SessionChunkLoader(this, connection, 1));
            return;
        }
        StringBuilder b = HashUtil.startQuery("SELECT `id`,`sessionId`,`payload`,`createdAt` FROM `crash_reports` WHERE `sessionId` IN (");
        // One ? per key, so the parameter count matches the bind loop below.
        SqlPlaceholderBuilder.appendPlaceholders(ids.X, b);
        String sql = b.append(")").toString();
        Intrinsics.checkNotNullExpressionValue(sql, "toString(...)");
        SQLiteStatement stmt = connection.prepare(sql);
        int idx = 1;
        Iterator it = keys.iterator();
        while (true) {
            y0.a ki = (y0.a) it;
            if (!ki.hasNext()) break;
            // Keys are bound from index 1, since SQLite parameters are 1-based, in the same order
            // the placeholders were counted.
            stmt.bindText(idx, (String) ki.next());
            idx++;
        }
        try {
            Intrinsics.checkNotNullParameter(stmt, "stmt");
            int col = ColumnIndexHelper.getColumnIndex(stmt, "sessionId");
            // A missing sessionId column returns early; the return is inside try, so the finally
            // still closes the statement.
            if (col == -1) return;
            while (stmt.step()) {
                String sid = stmt.isNull(col) ? null : stmt.getText(col);
                if (sid != null) {
                    List list = (List) sessionMap.get(sid);
                    if (list != null) {
                        // Columns are read by position, so these indices must follow the SELECT
                        // list order: id, sessionId, payload, createdAt.
                        String id = stmt.getText(0);
                        String sessionId = stmt.isNull(1) ? null : stmt.getText(1);
                        String payload = stmt.getText(2);
                        String createdAt = stmt.getText(3);
                        list.add(new SessionRequest(id, sessionId, payload, createdAt));
                    }
                }
            }
        } finally {
            stmt.close();
        }
    }

    /**
     * Same flow as loadCrashReports, turning logs rows into LogRecord; here sessionId is read
     * without a null check.
     */
    public final void loadLogs(SQLiteConnection connection, y0.e_2 sessionMap) {
        y0.b_2 keys = sessionMap.keySet();
        T_2 ids = keys.x;
        if (ids.isEmpty()) return;
        if (sessionMap.X > 999) {
            ChunkingHelper.loadInChunks(sessionMap, new SessionChunkLoader(this, connection, 2));
            return;
        }
        StringBuilder b = HashUtil.startQuery("SELECT `logId`,`sessionId`,`timestamp`,`name`,`body`,`severity`,`attributes`,`droppedAttributesCount` FROM `logs` WHERE `sessionId` IN (");
        SqlPlaceholderBuilder.appendPlaceholders(ids.X, b);
        String sql = b.append(")").toString();
        Intrinsics.checkNotNullExpressionValue(sql, "toString(...)");
        SQLiteStatement stmt = connection.prepare(sql);
        int idx = 1;
        Iterator it = keys.iterator();
        while (true) {
            y0.a ki = (y0.a) it;
            if (!ki.hasNext()) break;
            stmt.bindText(idx, (String) ki.next());
            idx++;
        }
        try {
            Intrinsics.checkNotNullParameter(stmt, "stmt");
            int col = ColumnIndexHelper.getColumnIndex(stmt, "sessionId");
            if (col == -1) return;
            while (stmt.step()) {
                List list = (List) sessionMap.get(stmt.getText(col));
                if (list != null) {
                    String logId = stmt.getText(0);
                    String sessionId = stmt.getText(1);
                    String timestamp = stmt.getText(2);
                    String name = stmt.getText(3);
                    String body = stmt.isNull(4) ? null : stmt.getText(4);
                    String severity = stmt.getText(5);
                    String attributes = stmt.isNull(6) ? null : stmt.getText(6);
                    long dropped = stmt.getLong(7);
                    // droppedAttributesCount is read as a long and narrowed to int, so values past
                    // Integer.MAX_VALUE wrap.
                    list.add(new LogRecord(logId, sessionId, timestamp, name, body, severity, attributes, (int) dropped));
                }
            }
        } finally {
            stmt.close();
        }
    }

    /**
     * Same flow as loadCrashReports, turning metrics rows into MetricRecord. Here value is read as
     * a double, and routeName, updateId and params may be null.
     */
    public final void loadMetrics(SQLiteConnection connection, y0.e_2 sessionMap) {
        y0.b_2 keys = sessionMap.keySet();
        T_2 ids = keys.x;
        if (ids.isEmpty()) return;
        if (sessionMap.X > 999) {
            ChunkingHelper.loadInChunks(sessionMap, new SessionChunkLoader(this, connection, 0));
            return;
        }
        StringBuilder b = HashUtil.startQuery("SELECT `metricId`,`sessionId`,`timestamp`,`category`,`name`,`value`,`routeName`,`updateId`,`params` FROM `metrics` WHERE `sessionId` IN (");
        SqlPlaceholderBuilder.appendPlaceholders(ids.X, b);
        String sql = b.append(")").toString();
        Intrinsics.checkNotNullExpressionValue(sql, "toString(...)");
        SQLiteStatement stmt = connection.prepare(sql);
        int idx = 1;
        Iterator it = keys.iterator();
        while (true) {
            y0.a ki = (y0.a) it;
            if (!ki.hasNext()) break;
            stmt.bindText(idx, (String) ki.next());
            idx++;
        }
        try {
            Intrinsics.checkNotNullParameter(stmt, "stmt");
            int col = ColumnIndexHelper.getColumnIndex(stmt, "sessionId");
            if (col == -1) return;
            while (stmt.step()) {
                List list = (List) sessionMap.get(stmt.getText(col));
                if (list != null) {
                    String metricId = stmt.getText(0);
                    String sessionId = stmt.getText(1);
                    String timestamp = stmt.getText(2);
                    String category = stmt.getText(3);
                    String name = stmt.getText(4);
                    double value = stmt.getDouble(5);
                    String routeName = stmt.isNull(6) ? null : stmt.getText(6);
                    String updateId = stmt.isNull(7) ? null : stmt.getText(7);
                    String params = stmt.isNull(8) ? null : stmt.getText(8);
                    list.add(new MetricRecord(metricId, sessionId, timestamp, category, name, value, routeName, updateId, params));
                }
            }
        } finally {
            stmt.close();
        }
    }
}
