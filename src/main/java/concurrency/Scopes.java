package concurrency;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Scope helpers.
 */
public final class Scopes {
    private Scopes() {
    }

    /** Cancels scope's job, with cause when given. */
    public static void cancel(TaskScope scope, Object cause) {
        CoroutineScopeKt.cancel(scope, (CancellationException) cause);
    }
}
