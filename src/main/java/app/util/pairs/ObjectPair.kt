package app.util.pairs

/** Two values. */
class ObjectPair(@JvmField val first: Any?, @JvmField val second: Any?)
