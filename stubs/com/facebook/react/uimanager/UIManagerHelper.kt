/* Stand-in for React Native's UIManagerHelper: getSurfaceId gives a context's surface id, f its event dispatcher. */
package com.facebook.react.uimanager

import android.content.Context
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.events.EventDispatcher
import com.facebook.react.uimanager.events.FabricEventDispatcher
import java.util.WeakHashMap

object UIManagerHelper {
    private val dispatchers = WeakHashMap<ReactContext, EventDispatcher>()

    /** A context that is no surface's themed context has surface id -1, as in React Native. */
    @JvmStatic
    fun getSurfaceId(context: Context): Int = if (context is ThemedReactContext) context.surfaceId else -1

    /** A surface's themed context shares its application context's dispatcher, as in React Native. */
    @JvmStatic
    fun f(context: ReactContext): EventDispatcher = synchronized(dispatchers) {
        dispatchers.getOrPut((context as? ThemedReactContext)?.reactApplicationContext ?: context) { FabricEventDispatcher() }
    }
}
