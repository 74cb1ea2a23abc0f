/*
 * Wraps one command so it runs as a suspend block inside a coroutine scope; the scope itself is
 * not used.
 */
package app.camera

import app.commands.CommandB
import kotlinx.coroutines.CoroutineScope

/** Runs one suspending command of a batch. */
class CommandJob(
    private val command: CommandB,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = command.run()
}
