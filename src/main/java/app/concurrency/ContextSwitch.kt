package app.concurrency

import app.coroutines.ExecutionContext
import kotlinx.coroutines.withContext

object ContextSwitch {
    /** Runs [block] in the caller's context. */
    suspend fun <T> runIn(context: ExecutionContext, block: suspend () -> T): T = withContext(context.context) { block() }
}
