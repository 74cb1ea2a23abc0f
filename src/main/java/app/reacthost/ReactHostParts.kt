package app.reacthost

import android.content.Context
import com.facebook.react.bridge.ReactContext

/** The context of a React instance. */
open class ContextHolder(base: Context) : ReactContext(base)

/** A created React instance: its context, and whether that context was initialised asynchronously. */
class InstanceHolder(@JvmField val reactContext: ContextHolder, @JvmField val initAsynchronously: Boolean)
