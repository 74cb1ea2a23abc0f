/* Stand-in for kotlinx-coroutines' CompletableDeferred under its short name, with the members the DataStore role and camera-pipe's request pruning call. */
package pk

import java.util.concurrent.CancellationException

class r_2 {
    @Volatile private var value: Any? = null
    @Volatile private var done = false
    private val handlers = mutableListOf<(Throwable?) -> Unit>()

    /** Completed. */
    fun O(): Boolean = done

    @Volatile var failure: Throwable? = null

    /** Cancels. */
    fun x(cause: CancellationException) {
        h0(cause)
    }

    fun Q(result: Any?): Boolean {
        if (!finish(null)) return false
        value = result
        return true
    }

    /** Completes with [cause] as its failure. */
    fun h0(cause: Throwable): Boolean = finish(cause)

    /** Runs [handler] on completion (at once when already complete), with the failure or null. */
    fun Z(handler: (Throwable?) -> Unit) {
        synchronized(handlers) { if (!done) { handlers.add(handler); return } }
        handler(failure)
    }

    private fun finish(cause: Throwable?): Boolean {
        val waiting = synchronized(handlers) {
            if (done) return false
            failure = cause
            done = true
            handlers.toList().also { handlers.clear() }
        }
        waiting.forEach { it(cause) }
        return true
    }
}
