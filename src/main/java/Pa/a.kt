package Pa

/**
 * Provides a value on demand.
 */
interface a {
    fun get(): Any?
}
