package kinds;

import app.telemetry.otlp.OTResourceMetrics;
import kotlinx.serialization.KSerializer;

/**
 * The element serializer of a request body's resource metrics.
 */
public final class FloatKind {
    public static final KSerializer INSTANCE = OTResourceMetrics.SERIALIZER;

    private FloatKind() {
    }
}
