/* Stand-in for Expo modules core's Module under its renamed name, with the Bundle form of sendEvent. */
package modules

import android.os.Bundle
import expo.modules.kotlin.modules.Module

abstract class AppContextOwner : Module() {
    /** Sends [name] with the Bundle's entries, nested bundles as maps. */
    fun sendEvent(name: String, body: Bundle?) {
        sendEvent(name, body?.let(::toMap))
    }

    private fun toMap(bundle: Bundle): Map<String, Any?> =
        bundle.keySet().associateWith { key -> bundle.get(key).let { if (it is Bundle) toMap(it) else it } }
}
