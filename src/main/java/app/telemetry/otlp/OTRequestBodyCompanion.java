/*
 * Returns the OTRequestBodySerializer singleton as OTRequestBody's companion serializer accessor.
 */
package app.telemetry.otlp;

import kotlinx.serialization.KSerializer;

public final class OTRequestBodyCompanion {
    public final KSerializer serializer() {
        return OTRequestBodySerializer.INSTANCE;
    }
}
