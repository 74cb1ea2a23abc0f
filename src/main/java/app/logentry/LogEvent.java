/*
 * One log record serialized as compact JSON text. serialize puts each field into a JSONObject,
 * writes the optional fields only when they are non-null, and turns the stack trace into a JSON
 * array.
 */
package app.logentry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * One log record: serialized as a JSON object without its null fields.
 */
public final class LogEvent {
    public final long timestamp;
    public final String message;
    public final String code;
    public final String level;
    public final Long duration;
    public final String updateId;
    public final String assetId;
    public final List<String> stacktrace;

    public LogEvent(long timestamp, String message, String code, String level, Long duration, String updateId, String assetId, List<String> stacktrace) {
        this.timestamp = timestamp;
        this.message = message;
        this.code = code;
        this.level = level;
        this.duration = duration;
        this.updateId = updateId;
        this.assetId = assetId;
        this.stacktrace = stacktrace;
    }

    public String serialize() {
        try {
            JSONObject json = new JSONObject().put("timestamp", timestamp).put("message", message).put("code", code).put("level", level);
            // putOpt does nothing for a null value, so a missing duration, update id or asset id
            // leaves no key at all.
            json.putOpt("duration", duration).putOpt("updateId", updateId).putOpt("assetId", assetId);
            if (stacktrace != null) {
                // Each stack line becomes one string element of the array, in list order.
                json.put("stacktrace", new JSONArray(stacktrace));
            }
            return json.toString();
        } catch (JSONException e) {
            // Rethrown unchecked, so serialize needs no throws clause.
            throw new IllegalStateException(e);
        }
    }
}
