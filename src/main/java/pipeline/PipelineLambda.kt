package pipeline

/**
 * A suspend block, chosen by [kind], over [first] and [second]: kind 0 runs [first] (a suspend
 * function) with [second].
 */
class PipelineLambda(val kind: Int, val first: Any?, val second: Any?) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run(scope: Any?): Any? = (first as suspend (Any?) -> Any?).invoke(second)
}
