/* Stand-ins for kotlinx-coroutines' CoroutineScope, launch and Deferred under their short names. */
package pk

import concurrency.TaskLaunch
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job

interface z_2 : CoroutineScope

object B_2 {
    /** launch, with bit 1 of defaults taking the default context and bit 2 the default start. */
    @JvmStatic
    fun B(scope: z_2, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, defaults: Int): Job =
        TaskLaunch.launch(scope, context, start, block, defaults)
}

interface E_2 {
    /** The completed value. */
    fun i(): Any?
}
