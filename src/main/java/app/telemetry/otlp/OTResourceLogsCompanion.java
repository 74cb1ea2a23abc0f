/*
 * Returns the OTResourceLogsSerializer singleton as OTResourceLogs's companion serializer
 * accessor.
 */
package app.telemetry.otlp;

import kotlinx.serialization.KSerializer;

public final class OTResourceLogsCompanion {
    public final KSerializer serializer() {
        return OTResourceLogsSerializer.INSTANCE;
    }
}
