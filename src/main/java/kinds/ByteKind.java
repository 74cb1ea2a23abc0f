package kinds;

import app.telemetry.otlp.LogEventSerializer;
import kotlinx.serialization.KSerializer;

/**
 * The element serializer of an event's logs.
 */
public final class ByteKind {
    public static final KSerializer INSTANCE = LogEventSerializer.INSTANCE;

    private ByteKind() {
    }
}
