// Stands in for React Native's com.facebook.react.ReactInstanceEventListener: told when the host's ReactContext is ready.
package com.facebook.react

import app.listeners.Listener
import com.facebook.react.bridge.ReactContext

fun interface ReactInstanceEventListener : Listener {
    fun onReactContextInitialized(context: ReactContext)

    override fun onInstanceReady(context: ReactContext) = onReactContextInitialized(context)
}
