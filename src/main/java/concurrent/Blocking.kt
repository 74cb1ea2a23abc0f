package concurrent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

/**
 * Runs a suspend block to its end on the calling thread.
 */
object Blocking {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun run(block: Function2<*, *, *>): Any? = runBlocking(block = block as suspend CoroutineScope.() -> Any?)
}
