package app.host

/** The root a hosted React view is attached to. */
interface HostRoot
