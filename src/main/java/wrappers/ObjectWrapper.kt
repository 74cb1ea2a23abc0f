package wrappers

/**
 * A value handed through a task unchanged.
 */
interface ObjectWrapper
