package app.lifecycle

/** Something lifecycle callbacks can be added to. */
fun interface CallbackRegistry {
    fun a(callback: LifecycleCallback)
}

/** Holds the registry its observer is added to. */
class LifecycleObserverHolder(private val registry: CallbackRegistry) {
    fun g(): CallbackRegistry = registry
}

/** A lifecycle callback of the given kind for its holder. */
class LifecycleCallback(@JvmField val kind: Int, @JvmField val holder: LifecycleObserverHolder)
