/*
 * Holds one log record as an immutable, serializable value: session, timestamp, name and severity
 * are required strings, while body, a JSON attribute object and a dropped-attribute count are
 * optional. One constructor is for direct use; the other is called by LogEventSerializer with a
 * bit set of decoded fields, checks the required ones and fills defaults for the rest. Equality
 * and hashing cover all seven fields.
 */
package app.telemetry.otlp;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.json.JsonObject;

@Serializable
public final class LogEvent {
    /**
     * Gives access to the serializer and to building events from LogRecord objects.
     */
    public static final LogEventCompanion Companion;
    public final String sessionId;
    public final String timestamp;
    public final String name;
    public final String body;
    public final String severity;
    public final JsonObject attributes;
    /**
     * Number of attributes dropped; zero when a decoded payload leaves it out.
     */
    public final int droppedAttributesCount;

    /**
     * Rejects null for the four required strings; body and attributes may be null.
     */
    public LogEvent(String sessionId, String timestamp, String name, String body, String severity, JsonObject attributes, int droppedAttributesCount) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(timestamp, "timestamp");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(severity, "severity");
        this.sessionId = sessionId;
        this.timestamp = timestamp;
        this.name = name;
        this.body = body;
        this.severity = severity;
        this.attributes = attributes;
        this.droppedAttributesCount = droppedAttributesCount;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LogEvent)) {
            return false;
        } else {
            LogEvent event = (LogEvent)other;
            if (!Intrinsics.areEqual(this.sessionId, event.sessionId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.timestamp, event.timestamp)) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, event.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.body, event.body)) {
                return false;
            } else if (!Intrinsics.areEqual(this.severity, event.severity)) {
                return false;
            } else if (!Intrinsics.areEqual(this.attributes, event.attributes)) {
                return false;
            } else {
                return this.droppedAttributesCount == event.droppedAttributesCount;
            }
        }
    }

    public int hashCode() {
        int result = this.sessionId.hashCode();
        // Fields are folded with the usual multiplier of 31; a null body or null attributes
        // contributes 0.
        result = (((result * 31 + this.timestamp.hashCode()) * 31 + this.name.hashCode()) * 31 + (this.body == null ? 0 : this.body.hashCode())) * 31 + this.severity.hashCode();
        return (result * 31 + (this.attributes == null ? 0 : this.attributes.hashCode())) * 31 + Integer.hashCode(this.droppedAttributesCount);
    }

    public String toString() {
        return "LogEvent(sessionId=" + this.sessionId + ", timestamp=" + this.timestamp + ", name=" + this.name + ", body=" + this.body + ", severity=" + this.severity + ", attributes=" + this.attributes + ", droppedAttributesCount=" + this.droppedAttributesCount + ")";
    }

    // Used by the generated serializer; seen marks the fields that were read.
    public LogEvent(int seen, String sessionId, String timestamp, String name, String body, String severity, JsonObject attributes, int droppedAttributesCount) {
        // 23 is bits 1, 2, 4 and 16, the four required fields at indices 0, 1, 2 and 4. For seen =
        // 7 (severity absent), 7 & 23 = 7, so a missing-field error is raised; seen = 23 passes
        // and leaves body and attributes null and the count 0.
        if (23 != (seen & 23)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 23, LogEventSerializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            this.sessionId = sessionId;
            this.timestamp = timestamp;
            this.name = name;
            // Bits 8, 32 and 64 mark the optional fields; an unset bit means the field was absent
            // and its default is used.
            if ((seen & 8) == 0) {
                this.body = null;
            } else {
                this.body = body;
            }

            this.severity = severity;
            if ((seen & 32) == 0) {
                this.attributes = null;
            } else {
                this.attributes = attributes;
            }

            if ((seen & 64) == 0) {
                this.droppedAttributesCount = 0;
            } else {
                this.droppedAttributesCount = droppedAttributesCount;
            }

        }
    }

    static {
        Companion = new LogEventCompanion();
    }
}
