package app.functions

/** A suspending action on one value. */
fun interface SuspendAction {
    suspend fun invoke(value: Any?): Any?
}
