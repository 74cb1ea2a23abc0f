/*
 * Logs failures reported to a surface-setup completion handler and returns Unit. A null throwable
 * or a CancellationException is ignored, and anything else is logged at error level under tag CXCP
 * when the log filter allows it.
 */
package app.camera;

import android.util.Log;

import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function1;

import util.LogFilter;

// Logs surface setup failures, ignoring cancellations.
public final class SurfaceErrorLogger implements Function1 {
    /**
     * The class has no state, so this single instance serves every caller.
     */
    public static final SurfaceErrorLogger INSTANCE = new SurfaceErrorLogger();

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        if (!(th == null || (th instanceof CancellationException))) {
            String tag = "CXCP";
            if (LogFilter.isLoggable(Log.ERROR, tag)) {
                Log.e(tag, "Surface setup error!", th);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
