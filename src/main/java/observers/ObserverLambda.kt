package observers

/**
 * A suspend block, chosen by [kind], over [first] and [second]: kind 10 runs [second] (a suspend
 * function) with [first].
 */
class ObserverLambda(val kind: Int, val first: Any?, val second: Any?) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run(scope: Any?): Any? = (second as suspend (Any?) -> Any?).invoke(first)
}
