/*
 * Tracks one cancellable hash computation through a shared cancelled flag and the Closeable
 * currently in use. runWith publishes that resource in a volatile field, runs the work on it and
 * then unpublishes it. Work running inside can call throwIfCancelled between steps to stop early
 * once the flag is set.
 */
package app.hash;

import java.io.Closeable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class HashJob {
    public final AtomicBoolean cancelled;
    public volatile Closeable closeable;
    public final String id;

    public HashJob(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.cancelled = new AtomicBoolean(false);
    }

    public final void throwIfCancelled() {
        if (this.cancelled.get()) {
            throw new CancellationException("Hash computation cancelled");
        }
    }

    /**
     * If the flag is already set on entry, the resource is closed, any close error is ignored, and
     * a CancellationException is thrown before the function ever runs.
     */
    public final Object runWith(Closeable closeable, Function1 function1) {
        this.closeable = closeable;
        try {
            if (this.cancelled.get()) {
                try {
                    closeable.close();
                } catch (Exception ignored) {
                }
                throwIfCancelled();
            }
            return function1.invoke(closeable);
        } finally {
            // The field is cleared only when it still holds this call's resource, so a resource
            // published in the meantime is left in place.
            if (this.closeable == closeable) {
                this.closeable = null;
            }
        }
    }
}
