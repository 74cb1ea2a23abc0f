package concurrency

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job

/**
 * Launches coroutines from Java: the same launch as pk.B_2.launch.
 */
object TaskLaunch {
    /**
     * Launches [block] in [scope]. Bit 1 of [defaults] takes the default context, bit 2 the
     * default start.
     */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, defaults: Int): Job =
        pk.B_2.launch(scope, context, start, block, defaults)
}
