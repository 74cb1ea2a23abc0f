/*
 * Holds static helpers for two unrelated jobs: moving the androidx.work.workdb database files into
 * the directory given by G4.a.a.a, and dispatching scroll commands to an n8.s_2 handler by number
 * or by name. Both command paths reject a null view and check args wherever the command reads
 * them. Both send scrollTo through one shared method that reads x, y and animated from args.
 */
package app.db.support;

import android.content.Context;
import android.widget.FrameLayout;

import com.facebook.react.bridge.ReadableArray;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class ScrollCommandHelper {
    public static final void migrateWorkDatabase(Context context) {
        // Nothing is moved unless the main database file exists; side files alone are left in
        // place.
        File databasePath = context.getDatabasePath("androidx.work.workdb");
        if (!databasePath.exists()) {
            return;
        }
        F4.o_2.d().a(G4.n_2.a, "Migrating WorkDatabase to the no-backup directory");
        File file = context.getDatabasePath("androidx.work.workdb");
        File dbPath = new File(G4.a.a.a(context), "androidx.work.workdb");
        String[] SUFFIXES = G4.n_2.b;
        // The map capacity comes from MapsKt.mapCapacity for the suffix count and is raised to at
        // least 16.
        int d = MapsKt.mapCapacity(SUFFIXES.length);
        if (d < 16) {
            d = 16;
        }
        Map<File, File> linkedHashMap = new LinkedHashMap<>(d);
        for (String str : SUFFIXES) {
            linkedHashMap.put(new File(file.getPath() + str), new File(dbPath.getPath() + str));
        }
        // MapsKt.plus copies the suffix map in order and appends the main file pair, so the side
        // files are renamed first and the main file last.
        Map<File, File> oldToNewMap = MapsKt.plus(linkedHashMap, new Pair(file, dbPath));
        for (Map.Entry<File, File> entry : oldToNewMap.entrySet()) {
            File oldFile = entry.getKey();
            File newFile = entry.getValue();
            // An absent old file is skipped. An existing target is logged as overwritten before
            // renameTo, and whether the rename succeeds or fails is only logged, never thrown.
            if (oldFile.exists()) {
                if (newFile.exists()) {
                    F4.o_2.d().g(G4.n_2.a, "Over-writing contents of " + newFile);
                }
                String renamed = oldFile.renameTo(newFile) ? "Migrated " + oldFile + "to " + newFile : "Renaming " + oldFile + " to " + newFile + " failed";
                F4.o_2.d().a(G4.n_2.a, renamed);
            }
        }
    }

    /**
     * Command 1 is scrollTo, 2 is scrollToEnd with args[0] as its flag, and 3 is
     * flashScrollIndicators, which needs no args. Any other number throws IllegalArgumentException
     * naming the handler's class.
     */
    public static void receiveCommand(n8.s_2 handler, FrameLayout view, int commandId, ReadableArray args) {
        if (view == null) {
            throw new IllegalStateException("Required value was null.");
        }
        if (commandId != 1) {
            if (commandId != 2) {
                if (commandId != 3) {
                    throw new IllegalArgumentException("Unsupported command " + commandId + " received by " + handler.getClass().getSimpleName() + ".");
                }

                handler.flashScrollIndicators(view);

            } else {
                if (args == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                handler.scrollToEnd(view, new n8.u_2(args.getBoolean(0)));
            }
        } else {
            if (args == null) {
                throw new IllegalStateException("Required value was null.");
            }
            scrollTo(handler, view, args);
        }
    }

    public static void receiveNamedCommand(n8.s_2 handler, FrameLayout view, String commandId, ReadableArray args) {
        if (view == null) {
            throw new IllegalStateException("Required value was null.");
        }

        // A null commandId makes this string switch throw NullPointerException before any case
        // runs.
        switch (commandId) {
            case "scrollToEnd":
                if (args == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                handler.scrollToEnd(view, new n8.u_2(args.getBoolean(0)));
                break;
            case "flashScrollIndicators":
                handler.flashScrollIndicators(view);
                break;
            case "scrollTo":
                if (args == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                scrollTo(handler, view, args);
                break;
            default:
                throw new IllegalArgumentException("Unsupported command " + commandId + " received by " + handler.getClass().getSimpleName() + ".");
        }
    }

    public static void scrollTo(n8.s_2 handler, Object view, ReadableArray args) {
        // Each coordinate goes through G9.q3_2.b and then Math.round, which rounds halves upward:
        // 10.5 becomes 11 and -10.5 becomes -10.
        int x = Math.round(G9.q3_2.b((float) args.getDouble(0)));
        int y = Math.round(G9.q3_2.b((float) args.getDouble(1)));
        boolean animated = args.getBoolean(2);
        handler.scrollTo(view, new n8.t_2(x, y, animated));
    }
}
