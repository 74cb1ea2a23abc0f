package app.host

import kotlinx.coroutines.CoroutineScope

/** A permission-gated host: its pending jobs, the current one and the source they come from. */
interface HostFragment {
    val pending: MutableList<Any?>
    val source: Any?
    var current: Any?

    fun enable()

    fun disable()

    fun scope(): CoroutineScope

    /** Releases [job] after the permission was denied. */
    fun release(job: Any?)
}
