package reacthost

import com.facebook.react.ReactInstanceEventListener
import com.facebook.react.bridge.ReactContext
import devsupport.ReactInstanceHolder

/**
 * Tells each host handler, in order, when the host's ReactContext is ready.
 */
class DevSupportListener(@JvmField val hostHandlers: List<ReactInstanceHolder>) : ReactInstanceEventListener {
    override fun onReactContextInitialized(context: ReactContext) {
        for (handler in hostHandlers) {
            handler.onDidCreateReactInstance(context)
        }
    }
}
