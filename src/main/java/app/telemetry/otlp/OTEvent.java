/*
 * Serializable container pairing event metadata with a metrics list and a logs list. Metadata and
 * metrics are required when decoded, while logs defaults to an empty list; equality, hashing and
 * the string form cover all three fields.
 */
package app.telemetry.otlp;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import app.camera.FactoryDispatch;

@Serializable
public final class OTEvent {
    public static final EventCompanion Companion;
    public final EventMetadata metadata;
    public final List metrics;
    public final List logs;
    /**
     * Three slots; the first is null and the other two are built lazily on first access.
     */
    public static final Lazy[] cachedSerializers;

    // Used by the generated serializer; seen marks the fields that were read.
    public OTEvent(int seen, EventMetadata metadata, List metrics, List logs) {
        // 3 covers bits 1 and 2, metadata and metrics; seen = 1 gives 1 & 3 = 1 and throws, while
        // seen = 3 passes with logs set to the empty list.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, EventSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.metadata = metadata;
        this.metrics = metrics;
        if ((seen & 4) == 0) {
            this.logs = EmptyList.INSTANCE;
            return;
        }
        this.logs = logs;
    }

    public OTEvent(EventMetadata metadata, List metrics, List logs) {
        // Only logs is checked here; hashCode also dereferences metadata and metrics, so callers
        // pass non-null values.
        Intrinsics.checkNotNullParameter(logs, "logs");
        this.metadata = metadata;
        this.metrics = metrics;
        this.logs = logs;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OTEvent)) {
            return false;
        } else {
            OTEvent event = (OTEvent)other;
            if (!Intrinsics.areEqual(this.metadata, event.metadata)) {
                return false;
            } else if (!Intrinsics.areEqual(this.metrics, event.metrics)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.logs, event.logs);
            }
        }
    }

    public int hashCode() {
        return (this.metadata.hashCode() * 31 + this.metrics.hashCode()) * 31 + this.logs.hashCode();
    }

    public String toString() {
        return "Event(metadata=" + this.metadata + ", metrics=" + this.metrics + ", logs=" + this.logs + ")";
    }

    static {
        Companion = new EventCompanion();
        // PUBLICATION lets concurrent first accesses each run the factory, with one result kept
        // for all callers.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        cachedSerializers = new Lazy[]{null, LazyKt.lazy(mode, new FactoryDispatch(10)), LazyKt.lazy(mode, new FactoryDispatch(11))};
    }
}
