package app.handles

/** A handle on a registration; the kind tells what [target] is. */
class Handle(@JvmField val kind: Int, @JvmField val target: Any?)
