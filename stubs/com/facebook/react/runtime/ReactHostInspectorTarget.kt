/* Stand-in for React Native's ReactHostInspectorTarget: keeps the frame timings it is given. */
package com.facebook.react.runtime

import com.facebook.react.devsupport.inspector.FrameTimingSequence

class ReactHostInspectorTarget {
    @JvmField val frameTimings = ArrayList<FrameTimingSequence>()

    fun recordFrameTimings(sequence: FrameTimingSequence) {
        frameTimings.add(sequence)
    }
}
