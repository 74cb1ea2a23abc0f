/* Stand-ins for minified firebase-messaging holders: x_2 {X, y, Y, Z} (an R8-shared holder: as the topics executor holder y is the scheduled pool and Y the task it schedules; as an animated-image result X, Y and Z are the image, preview and frames), H_2 {y}, h_2 (a = handle an intent), j_2 (b = pending requests by key), p_2 (a messaging service handle). */
package com.google.firebase.messaging

import android.content.Intent

class x_2(@JvmField var X: Any? = null, @JvmField var y: Any? = null, @JvmField var Y: Runnable? = null) {
    @JvmField var Z: Any? = null
}

class H_2(@JvmField val y: Any?)

open class h_2 {
    @JvmField val handled = ArrayList<Intent>()

    fun a(intent: Intent) {
        handled.add(intent)
    }
}

class j_2 {
    @JvmField val b: MutableMap<String, Any?> = HashMap()
}

class p_2
