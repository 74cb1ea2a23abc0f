/* Stand-in for React Native's ReactMarker: performance markers, logged to every listener. */
package com.facebook.react.bridge

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Passes each marker to every listener added once, with a null tag and instance key 0.
 */
object ReactMarker {
    fun interface MarkerListener {
        fun logMarker(name: ReactMarkerConstants, tag: String?, instanceKey: Int)
    }

    private val listeners = CopyOnWriteArrayList<MarkerListener>()

    @JvmStatic
    fun addListener(listener: MarkerListener) {
        listeners.addIfAbsent(listener)
    }

    @JvmStatic
    fun logMarker(name: ReactMarkerConstants) {
        for (listener in listeners) {
            listener.logMarker(name, null, 0)
        }
    }
}
