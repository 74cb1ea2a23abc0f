/*
 * Lets Executor-based code run each Runnable through a coroutine dispatcher.
 */
package pk

import java.util.concurrent.Executor
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/** Runs each task on [dispatcher]. */
class DispatcherExecutor(@JvmField val dispatcher: CoroutineDispatcher) : Executor {
    /**
     * No coroutine owns the task, so the context is empty.
     */
    override fun execute(command: Runnable) = dispatcher.dispatch(EmptyCoroutineContext, command)
}
