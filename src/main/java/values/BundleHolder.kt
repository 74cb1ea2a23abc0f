package values

import android.os.Bundle

/**
 * Holds the callback that writes a state into a bundle.
 */
class BundleHolder(@JvmField val callback: Callback?) {
    fun interface Callback {
        fun writeTo(bundle: Bundle)
    }
}
