/* Stand-ins for Sentry's connection status (M_2), its observer (N_2) and auto-closable lock (s_2), renamed. */
package io.sentry

import java.util.concurrent.locks.ReentrantLock

enum class M_2 { UNKNOWN, CONNECTED, DISCONNECTED, NO_PERMISSION }

fun interface N_2 {
    fun g(status: M_2)
}

class s_2(private val lock: ReentrantLock) : AutoCloseable {
    override fun close() = lock.unlock()
}

class LockProvider {
    private val lock = ReentrantLock()

    fun a(): s_2 {
        lock.lock()
        return s_2(lock)
    }
}
