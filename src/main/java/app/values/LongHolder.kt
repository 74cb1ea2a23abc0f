package app.values

/**
 * A mutable long.
 */
class LongHolder(@JvmField var value: Long)
