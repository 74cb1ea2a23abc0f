/*
 * Builds a LogEvent from a LogRecord by copying its fields and parsing its attributes string as a
 * JSON object.
 */
package app.telemetry.otlp;

import app.appmetrics.bindings.LogRecord;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonObject;

public final class LogEventCompanion {
    public final KSerializer serializer() {
        return LogEventSerializer.INSTANCE;
    }

    /**
     * Copies six fields unchanged; only attributes needs conversion, from a JSON string to a
     * JsonObject.
     */
    public static LogEvent fromLog(LogRecord log) {
        Intrinsics.checkNotNullParameter(log, "log");
        String sessionId = log.sessionId;
        String timestamp = log.timestamp;
        String name = log.name;
        String body = log.body;
        String severity = log.severity;
        String attributesJson = log.attributes;
        JsonObject attributes = null;
        Object parsed = null;
        if (attributesJson != null) {
            Object result;
            // Attributes that are not a valid JSON object are left out instead of failing the event.
            try {
                result = Json.Default.decodeFromString(JsonObject.Companion.serializer(), attributesJson);
            } catch (Throwable e) {
                result = ResultKt.createFailure(e);
            }

            // A failure leaves parsed null, so the cast gives null attributes; a null attributes
            // string skips parsing and also yields null.
            if (!(result instanceof Result.Failure)) {
                parsed = result;
            }

            attributes = (JsonObject)parsed;
            parsed = attributes;
        }

        return new LogEvent(sessionId, timestamp, name, body, severity, attributes, log.droppedAttributesCount);
    }
}
