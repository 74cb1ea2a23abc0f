package app.db.support;

import sqlite.Statement;

/**
 * Finds a result column by name.
 */
public final class ColumnLookup {
    private ColumnLookup() {
    }

    /** The column's index, trying the name and then the name in backticks; -1 when absent. */
    public static int indexOf(Statement statement, String name) {
        int index = find(statement, name);
        return index >= 0 ? index : find(statement, "`" + name + "`");
    }

    private static int find(Statement statement, String name) {
        int count = statement.getColumnCount();
        for (int i = 0; i < count; i++) {
            if (name.equals(statement.getColumnName(i))) {
                return i;
            }
        }
        return -1;
    }
}
