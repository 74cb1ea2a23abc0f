package state

/**
 * A value that can be read and replaced.
 */
class MutableValue<T>(var value: T)
