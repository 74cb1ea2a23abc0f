/* Stand-in for kotlinx-coroutines' CompletableDeferred under its short name, with the members the DataStore role calls. */
package pk

import java.util.concurrent.CancellationException

class r_2 {
    @Volatile private var value: Any? = null
    @Volatile private var done = false

    /** Completed. */
    fun O(): Boolean = done

    @Volatile var failure: Throwable? = null

    /** Cancels. */
    fun x(cause: CancellationException) {
        h0(cause)
    }

    /** Completes exceptionally. */
    fun h0(cause: Throwable): Boolean {
        if (done) return false
        failure = cause
        done = true
        return true
    }

    fun Q(result: Any?): Boolean {
        if (done) return false
        value = result
        done = true
        return true
    }
}
