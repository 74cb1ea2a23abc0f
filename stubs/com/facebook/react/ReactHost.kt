// Stands in for React Native's com.facebook.react.ReactHost: the app's React host, started by the activity.
package com.facebook.react

import android.app.Activity
import com.facebook.react.bridge.ReactContext

interface ReactHost {
    val currentReactContext: ReactContext?

    fun start()

    fun onHostResume(activity: Activity?)
}
