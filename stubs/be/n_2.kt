/* Stand-in for expo-app-metrics' error reporter (renamed): a its context, c its log exporter. */
package be

import android.content.Context

interface n_2 {
    fun a(): Context

    fun c(): Exporter

    interface Exporter {
        fun g(sessionId: String?, entries: List<*>)
    }
}
