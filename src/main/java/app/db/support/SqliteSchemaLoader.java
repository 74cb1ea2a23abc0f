package app.db.support;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jdk7.AutoCloseableKt;

import app.collections.SetUtils;
import sqlite.Connection;
import sqlite.Statement;

public abstract class SqliteSchemaLoader {
    /**
     * An E5.J_2 element and everything under it are skipped. Children receive the flag as updated
     * here, so once isChild is true it stays true for all descendants.
     */
    public static final void setIndexRecursively(E5.e0_2 element, int indexNr, boolean isChild) {
        if (element instanceof E5.J_2) {
            return;
        }
        if (element instanceof E5.c0_2) {
            // Net effect: isChild becomes true if it already was or if this element has
            // references.
            if (!isChild && !hasReferences((E5.c0_2) element)) {
                isChild = false;
            } else {
                isChild = true;
            }
            E5.c0_2 styledElement = (E5.c0_2) element;
            // Existing E5.x_2 values in both styles e and f get indexNr before any new value is
            // added.
            setIndexOnAll(styledElement.e, indexNr);
            setIndexOnAll(styledElement.f, indexNr);
            // Only an element that is not a child and has no references gets a new value. The
            // eight listed types store it in y with x set to 1, and an E5.q0_2 stores it in t0
            // with x set to 4096. Any other type gets nothing, though f may already have been
            // created for it.
            if (!isChild) {
                E5.W_2 style = styledElement.f;
                if (style == null) {
                    style = new E5.W_2();
                    styledElement.f = style;
                }
                E5.x_2 value = new E5.x_2(indexNr);
                boolean inFirstGroup = true;
                if (!(styledElement instanceof E5.M_2) && !(styledElement instanceof E5.v_2) && !(styledElement instanceof E5.A_2) && !(styledElement instanceof E5.T_2) && !(styledElement instanceof E5.U_2) && !(styledElement instanceof E5.H_2) && !(styledElement instanceof E5.S_2) && !(styledElement instanceof E5.Q_2)) {
                    inFirstGroup = false;
                }
                if (inFirstGroup) {
                    style.y = value;
                    style.x = 1L;
                } else if (styledElement instanceof E5.q0_2) {
                    style.t0 = value;
                    style.x = 4096L;
                }
            }
        }
        if (element instanceof E5.a0_2) {
            for (E5.e0_2 child : ((E5.a0_2) element).a()) {
                setIndexRecursively(child, indexNr, isChild);
            }
        }
    }

    public static k4.g_2 readTableSchema(Connection connection, String tableName) {
        Statement columnStatement = connection.prepare("PRAGMA table_info(`" + tableName + "`)");
        Map columns;
        try {
            // Column positions are looked up only after the first step succeeds. A table with no
            // rows yields the empty map as its column map.
            if (columnStatement.step()) {
                int nameColumn = ColumnLookup.indexOf(columnStatement, "name");
                int typeColumn = ColumnLookup.indexOf(columnStatement, "type");
                int notNullColumn = ColumnLookup.indexOf(columnStatement, "notnull");
                int pkColumn = ColumnLookup.indexOf(columnStatement, "pk");
                int defaultColumn = ColumnLookup.indexOf(columnStatement, "dflt_value");
                Fi.f_2 columnMap = new Fi.f_2();
                do {
                    String name = columnStatement.getText(nameColumn);
                    String type = columnStatement.getText(typeColumn);
                    // notnull counts as true for any nonzero value. pk is the column's position in
                    // the primary key, with zero meaning it is not part of it, cast to int.
                    boolean notNull = columnStatement.getLong(notNullColumn) != 0L;
                    int primaryKeyPosition = (int) columnStatement.getLong(pkColumn);
                    // A NULL dflt_value stays null rather than being read as text; a repeated name
                    // would replace the earlier entry in the map.
                    String dfltValue = columnStatement.isNull(defaultColumn) ? null : columnStatement.getText(defaultColumn);
                    columnMap.put(name, new k4.d_2(name, type, notNull, primaryKeyPosition, dfltValue, 2));
                } while (columnStatement.step());
                columns = columnMap.c();
            } else {
                columns = MapsKt.emptyMap();
            }
        } catch (Throwable exception) {
            // Each statement is closed exactly once: with the thrown exception on failure, so a
            // close error is added to it as suppressed, or with null after success.
            try {
                throw exception;
            } finally {
                AutoCloseableKt.closeFinally(columnStatement, exception);
            }
        }
        AutoCloseableKt.closeFinally(columnStatement, null);
        Statement foreignKeyStatement = connection.prepare("PRAGMA foreign_key_list(`" + tableName + "`)");
        Fi.i_2 foreignKeys;
        try {
            int idColumn = ColumnLookup.indexOf(foreignKeyStatement, "id");
            int seqColumn = ColumnLookup.indexOf(foreignKeyStatement, "seq");
            int tableColumn = ColumnLookup.indexOf(foreignKeyStatement, "table");
            int onDeleteColumn = ColumnLookup.indexOf(foreignKeyStatement, "on_delete");
            int onUpdateColumn = ColumnLookup.indexOf(foreignKeyStatement, "on_update");
            // All key-column mappings are read in one pass first. reset then rewinds the statement
            // so the loop below reads the same rows again from the start.
            List mappings = SchemaReaders.readForeignKeyMappings(foreignKeyStatement);
            foreignKeyStatement.reset();
            Fi.i_2 foreignKeySet = new Fi.i_2();
            while (foreignKeyStatement.step()) {
                // Rows whose seq is not 0 are further columns of a key already handled, so each
                // foreign key id yields one entry. For example, key 0 over two columns has rows
                // with seq 0 and 1: only the seq 0 row builds an entry, and both mappings with id
                // 0 fill its two lists from X and Y in mapping order.
                if (foreignKeyStatement.getLong(seqColumn) != 0L) {
                    continue;
                }
                int id = (int) foreignKeyStatement.getLong(idColumn);
                ArrayList list = new ArrayList();
                ArrayList list2 = new ArrayList();
                Iterable iterable = (Iterable) mappings;
                ArrayList arrayList = new ArrayList();
                for (Object next : iterable) {
                    if (((k4.c_2) next).x == id) {
                        arrayList.add(next);
                    }
                }
                for (k4.c_2 mapping : (ArrayList<k4.c_2>) arrayList) {
                    list.add(mapping.X);
                    list2.add(mapping.Y);
                }
                foreignKeySet.add(new k4.e_2(foreignKeyStatement.getText(tableColumn), foreignKeyStatement.getText(onDeleteColumn), foreignKeyStatement.getText(onUpdateColumn), list, list2));
            }
            foreignKeys = SetUtils.build(foreignKeySet);
        } catch (Throwable exception) {
            try {
                throw exception;
            } finally {
                AutoCloseableKt.closeFinally(foreignKeyStatement, exception);
            }
        }
        AutoCloseableKt.closeFinally(foreignKeyStatement, null);
        Statement indexStatement = connection.prepare("PRAGMA index_list(`" + tableName + "`)");
        Fi.i_2 indices = null;
        try {
            int indexNameColumn = ColumnLookup.indexOf(indexStatement, "name");
            int originColumn = ColumnLookup.indexOf(indexStatement, "origin");
            int uniqueColumn = ColumnLookup.indexOf(indexStatement, "unique");
            // If name, origin or unique is absent from the result, the loop is skipped and indices
            // stays null.
            if (indexNameColumn != -1 && originColumn != -1 && uniqueColumn != -1) {
                Fi.i_2 indexSet = new Fi.i_2();
                while (indexStatement.step()) {
                    // Only indexes whose origin is c are read; SQLite gives other origins to
                    // indexes it creates for UNIQUE and PRIMARY KEY constraints.
                    if (!"c".equals(indexStatement.getText(originColumn))) {
                        continue;
                    }
                    // An index counts as unique only when the column equals 1.
                    k4.f_2 index = SchemaReaders.readIndex(connection, indexStatement.getText(indexNameColumn), indexStatement.getLong(uniqueColumn) == 1L);
                    if (index == null) {
                        // An unreadable index leaves the index set unknown.
                        indexSet = null;
                        break;
                    }
                    indexSet.add(index);
                }
                if (indexSet != null) {
                    indices = SetUtils.build(indexSet);
                }
            }
        } catch (Throwable exception) {
            try {
                throw exception;
            } finally {
                AutoCloseableKt.closeFinally(indexStatement, exception);
            }
        }
        AutoCloseableKt.closeFinally(indexStatement, null);
        // indices is null when the index list could not be fully read.
        return new k4.g_2(tableName, columns, foreignKeys, indices);
    }

    public static k4.g_2 readTableSchemaFromDb(q4.b_2 database, String tableName) {
        // Wraps the database in r4.a and reads the schema through that connection.
        return readTableSchema(new r4.a(database), tableName);
    }

    public static final void setIndexIfPresent(E5.f0_2 value, int i) {
        // Sets x only on E5.x_2 values other than the shared E5.x_2.X; null and other types are
        // left as they are.
        if ((value instanceof E5.x_2) && value != E5.x_2.X) {
            ((E5.x_2) value).x = i;
        }
    }

    /**
     * A null style is ignored; otherwise the six slots t0, y, Y, E0, I0 and K0 are each passed on.
     */
    public static final void setIndexOnAll(E5.W_2 style, int i) {
        if (style == null) {
            return;
        }
        setIndexIfPresent(style.t0, i);
        setIndexIfPresent(style.y, i);
        setIndexIfPresent(style.Y, i);
        setIndexIfPresent(style.E0, i);
        setIndexIfPresent(style.I0, i);
        setIndexIfPresent(style.K0, i);
    }

    /**
     * True when f has a non-null t0, y, Y, E0 or I0, or when e has a non-null value in any of
     * those or in K0. K0 is checked only on e.
     */
    public static final boolean hasReferences(E5.c0_2 element) {
        E5.W_2 style = element.f;
        if (style == null && element.e == null) {
            return false;
        }
        if (style == null || (style.t0 == null && style.y == null && style.Y == null && style.E0 == null && style.I0 == null)) {
            E5.W_2 baseStyle = element.e;
            if (baseStyle == null || (baseStyle.t0 == null && baseStyle.y == null && baseStyle.Y == null && baseStyle.E0 == null && baseStyle.I0 == null && baseStyle.K0 == null)) {
                return false;
            }
        }
        return true;
    }
}
