/* Stand-in for React Native's InspectorFlags: frame recording is off in a release build. */
package com.facebook.react.devsupport

object InspectorFlags {
    @JvmStatic
    fun getFrameRecordingEnabled() = false
}
