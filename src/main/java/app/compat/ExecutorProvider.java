/*
 * Static helper that returns a context's main-thread executor through Context.getMainExecutor.
 */
package app.compat;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Executors of a context.
 */
public final class ExecutorProvider {
    private ExecutorProvider() {
    }

    public static Executor getMainExecutor(Context context) {
        return context.getMainExecutor();
    }
}
