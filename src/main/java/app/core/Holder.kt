package app.core

/**
 * Holds one value for a block that runs later.
 */
class Holder(@JvmField var value: Any?)
