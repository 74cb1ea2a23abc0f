/* Stand-ins for androidx.datastore's DataStoreImpl, its init task, data state and state flow, under their short names. */
package v3

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Read data and its version. */
class d_2(@JvmField val value: Any?, @JvmField val version: Int)

/** Runs the init tasks of [store]. */
class j_2(@JvmField val store: v_2, @JvmField val owner: Any?, @JvmField val completion: Any?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = v_2.f(store, true)
}

class StateFlowHolder {
    @Volatile var value: Any? = null

    fun b(data: Any?) {
        value = data
    }
}

class Coordinator {
    private val mutex = Mutex()

    suspend fun b(block: suspend () -> Any?): Any? = mutex.withLock { block() }
}

class v_2(@JvmField val read: () -> Any?) {
    @JvmField val h = StateFlowHolder()
    private val coordinator = Coordinator()
    private var version = 0

    fun g(): Coordinator = coordinator

    companion object {
        @JvmStatic
        suspend fun f(store: v_2, withLock: Boolean): d_2 = d_2(store.read(), ++store.version)
    }
}
