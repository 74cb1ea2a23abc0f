package app.coroutine;

import java.util.Map;

import sqlite.SqlQuery;

/**
 * Hands out queries, reusing a released one that has room for the arguments.
 */
public final class QueryPool {
    private QueryPool() {
    }

    public static SqlQuery acquire(int argCount, String sql) {
        SqlQuery query;
        synchronized (SqlQuery.cache) {
            Map.Entry<Integer, SqlQuery> entry = SqlQuery.cache.ceilingEntry(argCount);
            if (entry != null) {
                SqlQuery.cache.remove(entry.getKey());
                query = entry.getValue();
            } else {
                query = new SqlQuery(argCount);
            }
        }
        query.sql = sql;
        return query;
    }
}
