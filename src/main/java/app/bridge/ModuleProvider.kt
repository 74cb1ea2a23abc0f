package app.bridge

import com.facebook.react.views.debuggingoverlay.DebuggingOverlayManager

/**
 * Creates a React Native view manager on first use; kind 24 is the debugging overlay's.
 */
class ModuleProvider(@JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        24 -> DebuggingOverlayManager()
        else -> throw IllegalArgumentException("No view manager of kind $kind")
    }
}
