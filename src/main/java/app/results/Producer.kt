package app.results

/** Produces the result of a call from its arguments. */
interface Producer {
    fun produce(args: Any?): Any?
}
