/*
 * Returns the EventSerializer singleton as OTEvent's companion serializer accessor.
 */
package app.telemetry.otlp;

import kotlinx.serialization.KSerializer;

public final class EventCompanion {
    public final KSerializer serializer() {
        return EventSerializer.INSTANCE;
    }
}
