package core

/**
 * One dependency that a provided instance is built with.
 */
class Dependency(@JvmField val value: Any?)
