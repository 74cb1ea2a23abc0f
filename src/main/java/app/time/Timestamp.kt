package app.time

/** A packed value (a pointer position) handed to a timer. */
class Timestamp(@JvmField val value: Long)
