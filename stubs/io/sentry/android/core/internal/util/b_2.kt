/* Stand-in for Sentry's AndroidConnectionStatusProvider (renamed): the tracked network, its capabilities and the observers. */
package io.sentry.android.core.internal.util

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import io.sentry.ILogger
import io.sentry.AutoClosableReentrantLock
import io.sentry.ConnectionStatus
import io.sentry.IConnectionStatusObserver
import java.util.concurrent.atomic.AtomicBoolean

class b_2(logger: ILogger) {
    class Options(private val logger: ILogger) {
        fun getLogger() = logger
    }

    @JvmField val t0 = AtomicBoolean()
    @JvmField val o0 = AutoClosableReentrantLock()
    @JvmField var q0: NetworkCapabilities? = null
    @JvmField var r0: Network? = null
    @JvmField val Y = Any()
    @JvmField var s0 = 0L
    @JvmField val y = Options(logger)
    @JvmField val Z: MutableList<IConnectionStatusObserver> = ArrayList()

    fun R(capabilities: NetworkCapabilities?) {
        q0 = capabilities
    }

    fun k(): ConnectionStatus = when {
        q0 == null -> ConnectionStatus.DISCONNECTED
        q0!!.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) -> ConnectionStatus.CONNECTED
        else -> ConnectionStatus.DISCONNECTED
    }

    companion object {
        @JvmField val w0 = AutoClosableReentrantLock()
        @JvmField val x0: MutableList<ConnectivityManager.NetworkCallback> = ArrayList()
        @JvmField val z0 = intArrayOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED, 0)
        @JvmField val y0 = intArrayOf(NetworkCapabilities.TRANSPORT_WIFI, NetworkCapabilities.TRANSPORT_CELLULAR, NetworkCapabilities.TRANSPORT_ETHERNET)
    }
}
