package app.db.support;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

import kotlin.jdk7.AutoCloseableKt;

import sqlite.Connection;
import sqlite.Statement;

/**
 * Reads the parts of a table schema that take their own PRAGMA rows.
 */
public final class SchemaReaders {
    private SchemaReaders() {
    }

    /** Every column pair of the foreign key rows, sorted by key id and then sequence. */
    public static List<k4.c_2> readForeignKeyMappings(Statement statement) {
        int idColumn = ColumnLookup.indexOf(statement, "id");
        int seqColumn = ColumnLookup.indexOf(statement, "seq");
        int fromColumn = ColumnLookup.indexOf(statement, "from");
        int toColumn = ColumnLookup.indexOf(statement, "to");
        List<k4.c_2> mappings = new ArrayList<>();
        while (statement.step()) {
            mappings.add(new k4.c_2((int) statement.getLong(idColumn), (int) statement.getLong(seqColumn),
                    statement.getText(fromColumn), statement.getText(toColumn)));
        }
        Collections.sort(mappings);
        return mappings;
    }

    /** The named index with its columns in order, or null when its rows can't be read. */
    public static k4.f_2 readIndex(Connection connection, String name, boolean unique) {
        Statement statement = connection.prepare("PRAGMA index_xinfo(`" + name + "`)");
        try {
            int seqnoColumn = ColumnLookup.indexOf(statement, "seqno");
            int cidColumn = ColumnLookup.indexOf(statement, "cid");
            int nameColumn = ColumnLookup.indexOf(statement, "name");
            int descColumn = ColumnLookup.indexOf(statement, "desc");
            if (seqnoColumn == -1 || cidColumn == -1 || nameColumn == -1 || descColumn == -1) {
                return null;
            }
            TreeMap<Integer, String> columns = new TreeMap<>();
            TreeMap<Integer, String> orders = new TreeMap<>();
            while (statement.step()) {
                // A negative cid is the row id, not a column.
                if (statement.getLong(cidColumn) < 0) {
                    continue;
                }
                int seqno = (int) statement.getLong(seqnoColumn);
                columns.put(seqno, statement.getText(nameColumn));
                orders.put(seqno, statement.getLong(descColumn) > 0 ? "DESC" : "ASC");
            }
            return new k4.f_2(name, unique, new ArrayList<>(columns.values()), new ArrayList<>(orders.values()));
        } finally {
            AutoCloseableKt.closeFinally(statement, null);
        }
    }
}
