/* Stand-ins for React Native's inspector tracing types, FrameTimingSequence and FrameTimingsObserver (records frame timings of a window while started). */
package com.facebook.react.devsupport.inspector

import android.view.Window

enum class TracingState { ENABLED_IN_BACKGROUND_MODE, ENABLED_IN_CDP_MODE, DISABLED }

interface TracingStateListener {
    fun onStateChanged(state: TracingState, screenshotsEnabled: Boolean)
}

class FrameTimingsObserver(private val screenshotsEnabled: Boolean, private val onFrameTimings: Any?) {
    @Volatile var window: Window? = null
        private set
    @Volatile var running = false
        private set

    fun setCurrentWindow(window: Window?) {
        this.window = window
    }

    fun start() {
        running = true
    }

    fun stop() {
        running = false
    }
}

/** Frame timings recorded in one run. */
class FrameTimingSequence(@JvmField val frames: List<Long>)
