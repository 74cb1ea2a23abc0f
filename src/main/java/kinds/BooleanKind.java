package kinds;

import app.telemetry.otlp.MetricEvent;
import kotlinx.serialization.KSerializer;

/**
 * The element serializer of an event's metrics.
 */
public final class BooleanKind {
    public static final KSerializer INSTANCE = MetricEvent.Companion.serializer();

    private BooleanKind() {
    }
}
