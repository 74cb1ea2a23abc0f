/*
 * Runs raw SQL on an app database after turning each bound argument into text.
 */
package app.db.support;

import android.database.Cursor;

import sqlite.Database;
import sqlite.SqlQuery;

/**
 * Runs queries on an app database.
 */
public final class DbUtil {
    private DbUtil() {
    }

    public static Cursor query(Database database, SqlQuery query) {
        String[] args = new String[query.args.length];
        for (int i = 0; i < args.length; i++) {
            // rawQuery takes a String[], so each argument goes through String.valueOf; for
            // example, 42 becomes "42". A null argument stays null.
            args[i] = query.args[i] == null ? null : String.valueOf(query.args[i]);
        }
        return database.db.rawQuery(query.sql, args);
    }
}
