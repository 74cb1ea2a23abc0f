/* Stand-ins for WorkManager's network state tracker: NetworkStateTracker reads the state, NetworkStateTracker24 holds it. */
package M4

import android.net.ConnectivityManager

/** Connected, validated, metered, not roaming. */
data class NetworkState(val connected: Boolean, val validated: Boolean, val metered: Boolean, val notRoaming: Boolean)

object NetworkStateTracker {
    @JvmField
    val TAG = "WM-NetworkStateTracker"

    @JvmStatic
    fun getActiveNetworkState(cm: ConnectivityManager): NetworkState {
        val caps = cm.activeNetwork?.let(cm::getNetworkCapabilities)
        return NetworkState(
            caps != null,
            caps?.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true,
            cm.isActiveNetworkMetered,
            caps?.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING) == true,
        )
    }
}

/**
 * Only holds a state; unlike WorkManager's tracker, it registers no network callback to keep it
 * current.
 */
open class NetworkStateTracker24(@JvmField val connectivityManager: ConnectivityManager) {
    var state: NetworkState? = null
}
