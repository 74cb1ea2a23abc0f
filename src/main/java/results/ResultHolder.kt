package results

/**
 * A result held by a LazyHolder.
 */
interface ResultHolder
