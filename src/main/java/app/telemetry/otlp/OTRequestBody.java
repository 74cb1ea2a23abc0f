/*
 * Serializable request body holding one required list of resource metrics. Direct construction
 * takes the list as is; the serializer's constructor takes the list and a field bit set and throws
 * if the list was not decoded.
 */
package app.telemetry.otlp;

import app.camera.FactoryDispatch;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class OTRequestBody {
    public static final OTRequestBodyCompanion Companion;
    public final List resourceMetrics;
    /**
     * One lazily built serializer, used by OTRequestBodySerializer for the resourceMetrics element
     * at index 0.
     */
    public static final Lazy[] lazySerializers;

    public OTRequestBody(ArrayList resourceMetrics) {
        this.resourceMetrics = resourceMetrics;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OTRequestBody)) {
            return false;
        } else {
            OTRequestBody body = (OTRequestBody)other;
            return Intrinsics.areEqual(this.resourceMetrics, body.resourceMetrics);
        }
    }

    public int hashCode() {
        return this.resourceMetrics.hashCode();
    }

    public String toString() {
        return "OTRequestBody(resourceMetrics=" + this.resourceMetrics + ")";
    }

    // Used by the generated serializer; seen marks the fields that were read.
    public OTRequestBody(List resourceMetrics, int seen) {
        // Bit 1 is resourceMetrics; a decoded body without it has seen 0 and fails here. Unlike
        // the other decoding constructors, this one takes the bit set last.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, OTRequestBodySerializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            this.resourceMetrics = resourceMetrics;
        }
    }

    static {
        Companion = new OTRequestBodyCompanion();
        lazySerializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new FactoryDispatch(19))};
    }
}
