package components

/** A component factory whose creation is traced. */
class TraceWrapper(@JvmField val factory: Traceable)
