package concurrency;

import kotlinx.coroutines.CoroutineScope;

/**
 * A coroutine scope that tasks run in.
 */
public interface TaskScope extends CoroutineScope {
}
