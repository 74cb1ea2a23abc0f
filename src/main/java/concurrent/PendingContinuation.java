package concurrent;

import kotlin.coroutines.Continuation;

/**
 * A continuation waiting on a callback.
 */
public interface PendingContinuation<T> extends Continuation<T> {
}
