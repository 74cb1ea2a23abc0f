// Stands in for React Native's com.facebook.react.ReactInstanceEventListener: told when the host's ReactContext is ready.
package com.facebook.react

import com.facebook.react.bridge.ReactContext

fun interface ReactInstanceEventListener {
    fun onReactContextInitialized(context: ReactContext)
}
