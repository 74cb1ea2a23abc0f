package predraw

/**
 * An edit text and the pre-draw listener registered on it.
 */
class PreDrawHolder(@JvmField val editText: Any?, @JvmField val listener: Any?)
