package app.registry

import java.util.concurrent.locks.ReentrantLock

/** A map of disposables guarded by [lock]. */
class LockedMap {
    @JvmField val lock = ReentrantLock()
    @JvmField val entries: MutableMap<Any, Any?> = LinkedHashMap()
}
