package devsupport

import com.facebook.react.bridge.ReactContext

/**
 * A React host handler that a lifecycle package gives the host: it carries the delegate its dev
 * settings are configured for and hears when the host's ReactContext is ready.
 */
interface ReactInstanceHolder {
    val delegate: Any?

    fun onDidCreateReactInstance(context: ReactContext) {}
}
