package sqlite;

import java.util.TreeMap;

/**
 * A query with room for argCount bound arguments. Released queries wait in cache, by capacity, to
 * be handed out again.
 */
public final class SqlQuery {
    public static final TreeMap<Integer, SqlQuery> cache = new TreeMap<>();

    public String sql;
    public final int capacity;
    public Object[] args;

    public SqlQuery(int capacity) {
        this.capacity = capacity;
        this.args = new Object[capacity];
    }

    /** Puts the query back in the cache, which keeps at most 15. */
    public void release() {
        synchronized (cache) {
            if (cache.size() < 15) {
                cache.put(capacity, this);
            }
        }
    }
}
