/*
 * Keeps lifecycle listeners in a copy-on-write list, so adding one never disturbs an ongoing
 * iteration.
 */
package registry

import hooks.LifecycleListener
import java.util.concurrent.CopyOnWriteArrayList

/** Lifecycle listeners, told of each event. */
class ListenerRegistry {
    @JvmField val listeners = CopyOnWriteArrayList<LifecycleListener>()

    fun addListener(listener: LifecycleListener) {
        listeners.add(listener)
    }
}
