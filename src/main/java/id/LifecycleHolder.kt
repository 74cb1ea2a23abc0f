package id

/** A host's lifecycle state and the log its changes go to. */
class LifecycleHolder(@JvmField var state: Any?, @JvmField val tracer: Any?)
