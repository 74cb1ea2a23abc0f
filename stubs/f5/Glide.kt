/* Stand-ins for Glide's ActiveResources reference, EngineResource and its listener, under their short names. */
package f5

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

class u_2(@JvmField val resource: Any?, @JvmField val cacheable: Boolean, @JvmField val recyclable: Boolean, @JvmField val key: d5.f_2, @JvmField val listener: m_2)

interface m_2 {
    fun e(key: d5.f_2, resource: u_2)
}

/** A weak reference to an active resource: its key [a], whether cacheable [b], the held resource [c]. */
class a(@JvmField val a: d5.f_2, referent: u_2, queue: ReferenceQueue<*>) : WeakReference<u_2>(referent, queue as ReferenceQueue<in u_2>) {
    @JvmField val b: Boolean = referent.cacheable
    @JvmField var c: Any? = referent.resource
}
