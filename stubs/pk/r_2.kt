/* Stand-in for kotlinx-coroutines' CompletableDeferred under its short name, with the members the DataStore role calls. */
package pk

class r_2 {
    @Volatile private var value: Any? = null
    @Volatile private var done = false

    /** Completed. */
    fun O(): Boolean = done

    fun Q(result: Any?): Boolean {
        if (done) return false
        value = result
        done = true
        return true
    }
}
