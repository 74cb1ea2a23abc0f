package app.commands

import kotlinx.coroutines.CoroutineScope

/** Runs a batch of commands: plain values through [handle], suspending ones in [scope]. */
interface BatchOwner {
    val scope: CoroutineScope

    fun handle(value: Any?)
}
