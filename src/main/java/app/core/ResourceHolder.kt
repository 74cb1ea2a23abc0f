package app.core

/**
 * Holds the context that a task reads its resources from.
 */
class ResourceHolder(@JvmField val context: Any?)
