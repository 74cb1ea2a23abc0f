package app.work

import app.tasks.RunContext

/** Runs blocks with a context. */
fun interface BlockRunner {
    suspend fun execute(context: RunContext, block: suspend (Any?) -> Any?): Any?
}
