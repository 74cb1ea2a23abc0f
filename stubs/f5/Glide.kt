/* Stand-ins for Glide's ActiveResources reference, EngineResource and its listener. */
package f5

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

class EngineResource(@JvmField val resource: Any?, @JvmField val cacheable: Boolean, @JvmField val recyclable: Boolean, @JvmField val key: d5.Key, @JvmField val listener: ResourceListener)

interface ResourceListener {
    fun onResourceReleased(key: d5.Key, resource: EngineResource)
}

/** A weak reference to an active resource: its key, whether cacheable, the held resource. */
class ResourceWeakReference(@JvmField val key: d5.Key, referent: EngineResource, queue: ReferenceQueue<*>) : WeakReference<EngineResource>(referent, queue as ReferenceQueue<in EngineResource>) {
    @JvmField val isCacheable: Boolean = referent.cacheable
    @JvmField var resource: Any? = referent.resource
}
