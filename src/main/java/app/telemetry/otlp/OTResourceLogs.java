/*
 * Serializable grouping of a resource with its scope logs and a schema URL. Built directly, the
 * URL is fixed to one constant string; when decoded, all three fields must be present and their
 * values are taken as read. Equality, hashing and the string form cover all three.
 */
package app.telemetry.otlp;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import app.camera.FactoryDispatch;

@Serializable
public final class OTResourceLogs {
    public static final OTResourceLogsCompanion Companion;
    public final OTResource resource;
    public final List scopeLogs;
    public final String schemaUrl;
    /**
     * Only slot 1, for scopeLogs, holds a lazily created serializer; the resource and URL slots
     * are null because OTResourceLogsSerializer names their serializers directly.
     */
    public static final Lazy[] lazySerializers;

    public OTResourceLogs(OTResource resource, List scopeLogs) {
        this.resource = resource;
        this.scopeLogs = scopeLogs;
        // Callers cannot supply a schema URL; every directly built instance carries this same
        // value.
        this.schemaUrl = "https://opentelemetry.io/schemas/" + "1.27.0";
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OTResourceLogs)) {
            return false;
        } else {
            OTResourceLogs logs = (OTResourceLogs)other;
            if (!Intrinsics.areEqual(this.resource, logs.resource)) {
                return false;
            } else if (!Intrinsics.areEqual(this.scopeLogs, logs.scopeLogs)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.schemaUrl, logs.schemaUrl);
            }
        }
    }

    public int hashCode() {
        return (this.resource.hashCode() * 31 + this.scopeLogs.hashCode()) * 31 + this.schemaUrl.hashCode();
    }

    public String toString() {
        return "OTResourceLogs(resource=" + this.resource + ", scopeLogs=" + this.scopeLogs + ", schemaUrl=" + this.schemaUrl + ")";
    }

    // Used by the generated serializer; seen marks the fields that were read.
    public OTResourceLogs(int seen, OTResource resource, List scopeLogs, String schemaUrl) {
        // 7 is bits 1, 2 and 4; a payload without schemaUrl gives seen = 3, and 3 & 7 = 3 fails,
        // even though direct construction always fills it.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, OTResourceLogsSerializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            this.resource = resource;
            this.scopeLogs = scopeLogs;
            this.schemaUrl = schemaUrl;
        }
    }

    static {
        Companion = new OTResourceLogsCompanion();
        lazySerializers = new Lazy[]{null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new FactoryDispatch(20)), null};
    }
}
