/* Stand-ins for minified firebase-messaging holders: x_2 {X, y, Y} (an R8-shared holder; as the topics executor holder y is the scheduled pool and Y the task it schedules), H_2 {y}, h_2 (a = handle an intent), j_2 (b = pending requests by key), p_2 (a messaging service handle). */
package com.google.firebase.messaging

import android.content.Intent

class x_2(@JvmField val X: Any?, @JvmField val y: Any?, @JvmField val Y: Runnable? = null)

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
