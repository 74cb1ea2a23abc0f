/* Stand-ins for WorkManager's network state tracker (renamed): i_2 reads the state, h_2 holds it. */
package M4

import android.net.ConnectivityManager

/** Connected, validated, metered, not roaming. */
data class NetworkState(val connected: Boolean, val validated: Boolean, val metered: Boolean, val notRoaming: Boolean)

object i_2 {
    @JvmField
    val a = "WM-NetworkStateTracker"

    @JvmStatic
    fun a(cm: ConnectivityManager): NetworkState {
        val caps = cm.activeNetwork?.let(cm::getNetworkCapabilities)
        return NetworkState(
            caps != null,
            caps?.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true,
            cm.isActiveNetworkMetered,
            caps?.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING) == true,
        )
    }
}

open class h_2(@JvmField val f: ConnectivityManager) {
    var state: NetworkState? = null

    open fun h(state: NetworkState) {
        this.state = state
    }
}
