// Stands in for React Native's com.facebook.react.animated.NativeAnimatedModule (a: adds each tag of a set to an array).
package com.facebook.react.animated

import com.facebook.react.bridge.ReadableArrayBuilder

class NativeAnimatedModule {
    companion object {
        /** Adds each of [tags] to [builder]. */
        @JvmStatic
        fun a(tags: HashSet<*>, builder: ReadableArrayBuilder): Any? {
            for (tag in tags) builder.add(tag)
            return kotlin.Unit
        }
    }
}
