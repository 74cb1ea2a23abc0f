/* Stand-ins for Sentry's connection status, its observer, and the auto-closable lock with its token. */
package io.sentry

import java.util.concurrent.locks.ReentrantLock

enum class ConnectionStatus { UNKNOWN, CONNECTED, DISCONNECTED, NO_PERMISSION }

fun interface IConnectionStatusObserver {
    fun onConnectionStatusChanged(status: ConnectionStatus)
}

class ISentryLifecycleToken(private val lock: ReentrantLock) : AutoCloseable {
    override fun close() = lock.unlock()
}

class AutoClosableReentrantLock {
    private val lock = ReentrantLock()

    fun acquire(): ISentryLifecycleToken {
        lock.lock()
        return ISentryLifecycleToken(lock)
    }
}
