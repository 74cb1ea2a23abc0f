package app.listeners

import com.facebook.react.bridge.ReactContext

/** Told when a React instance's context is ready. */
interface Listener {
    fun onInstanceReady(context: ReactContext)
}
