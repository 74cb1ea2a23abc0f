package app.values

/** A slider value. */
class ValueHolder(@JvmField val value: Float)
