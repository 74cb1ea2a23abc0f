/* Stand-in for React Native's DebuggingOverlayManager, the view manager of the debugging overlay. */
package com.facebook.react.views.debuggingoverlay

class DebuggingOverlayManager {
    fun getName(): String = "DebuggingOverlay"
}
