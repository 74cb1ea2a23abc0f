package app.lifecycle

/**
 * The lifecycle that a group of steps runs under.
 */
interface Lifecycle
