package hooks

/** Hears lifecycle events. */
fun interface LifecycleListener {
    fun onEvent(event: Any?)
}
