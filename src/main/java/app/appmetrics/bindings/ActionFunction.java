/*
 * Runs one of several actions, chosen by mode, on a single argument, using the two strings given
 * at construction. Mode 0 ends a session row over a SQLite connection. Modes 1 to 4 pass the two
 * strings, joined by a comma, to r2.y_2 for the receiver. Any other mode edits a JSON object
 * string by setting or removing one key and returns the new JSON text, and a JSONException raised
 * there escapes unwrapped through sneakyThrow.
 */
package app.appmetrics.bindings;

import app.db.support.JsonMaps;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;

/**
 * Kotlin sees this as a one-argument function whose argument type depends on mode, so a wrong
 * pairing fails with a ClassCastException at the cast.
 */
public final class ActionFunction implements Function1 {
    public final int mode;
    public final String first;
    public final String second;

    /**
     * The parameter order is first, then mode, then second.
     */
    public ActionFunction(String first, int mode, String second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1) {
        int mode = this.mode;
        String timestamp = this.first;
        String sessionId = this.second;
        try {
            switch (mode) {
                case 0: {
                    SQLiteConnection connection = (SQLiteConnection) p1;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Sets isActive to 0 and endTimestamp to first on the sessions row whose id is
                    // second; an unknown id matches no row and changes nothing.
                    SQLiteStatement stmt = connection.prepare("UPDATE sessions SET isActive = 0, endTimestamp = ? WHERE id = ?");
                    try {
                        stmt.bindText(1, timestamp);
                        stmt.bindText(2, sessionId);
                        stmt.step();
                    } finally {
                        // Closing in finally releases the prepared statement even if step throws.
                        stmt.close();
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    r2.B_2 receiver = (r2.B_2) p1;
                    r2.y_2.g(receiver, timestamp + ", " + sessionId);
                    return Unit.INSTANCE;
                }
                case 2: {
                    r2.B_2 receiver = (r2.B_2) p1;
                    r2.y_2.g(receiver, timestamp + ", " + sessionId);
                    return Unit.INSTANCE;
                }
                case 3: {
                    r2.B_2 receiver = (r2.B_2) p1;
                    r2.y_2.g(receiver, timestamp + ", " + sessionId);
                    return Unit.INSTANCE;
                }
                case 4: {
                    r2.B_2 receiver = (r2.B_2) p1;
                    // Mode 4 differs from modes 1 to 3 only by this call, made before the joined
                    // string is passed.
                    r2.y_2.j(receiver, 0);
                    r2.y_2.g(receiver, timestamp + ", " + sessionId);
                    return Unit.INSTANCE;
                }
                default:
                    String str = (String) p1;
                    // A null input is treated as an empty object, so the result then holds at most
                    // the one key being set.
                    org.json.JSONObject objJson = str != null ? new org.json.JSONObject(str) : null;
                    Map attrs = objJson != null ? MapsKt.toMutableMap(JsonMaps.toMap(objJson)) : new java.util.LinkedHashMap();
                    String eventName = timestamp;
                    // A null first removes key second; otherwise first is stored under that key.
                    // For input {"a":"x"}, first "y" and second "b", the returned JSON holds a=x
                    // and b=y; with first null it holds only a=x.
                    if (eventName != null) {
                        attrs.put(sessionId, eventName);
                    } else {
                        attrs.remove(sessionId);
                    }
                    Map result = MapsKt.toMap(attrs);
                    Map converted = new java.util.LinkedHashMap(MapsKt.mapCapacity(result.size()));
                    for (Map.Entry entry : (Set<Map.Entry>) result.entrySet()) {
                        // Every value must be a String here, so a nested object or a number in the
                        // input fails with a ClassCastException.
                        converted.put(entry.getKey(), Rh.l.a((String) entry.getValue()));
                    }
                    for (Object key : converted.keySet()) {
                        F9.W5_2.a((String) key);
                    }
                    // The entries are serialized for validation only; the JSON copy is what gets returned.
                    Map immutable = Collections.unmodifiableMap(converted);
                    StringBuilder builder = new StringBuilder();
                    String sep = "";
                    for (Map.Entry entry : (Set<Map.Entry>) immutable.entrySet()) {
                        builder.append(sep);
                        String key = (String) entry.getKey();
                        Rh.g_2 value = (Rh.g_2) entry.getValue();
                        builder.append(key);
                        if (Boolean.TRUE.equals(value.get())) {
                            value.p().a(builder);
                        } else {
                            builder.append("=");
                            value.A(builder);
                        }
                        sep = ", ";
                    }
                    String json = new org.json.JSONObject(result).toString();
                    Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
                    return json;
            }
        } catch (JSONException e) {
            // invoke cannot declare JSONException, which is checked, so it is rethrown as it is
            // rather than wrapped.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
