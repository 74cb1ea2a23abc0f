package lifecycle

import modules.ApplicationLifecycleListener

/**
 * The application's lifecycle listeners, built once by MainApplication from the package list and
 * reused for every later event.
 */
object LifecycleListenerCache {
    @JvmField
    var listeners: List<ApplicationLifecycleListener>? = null
}
