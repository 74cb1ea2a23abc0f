// Stands in for React Native's com.facebook.react.runtime.ReactHostImpl (the bridgeless host); the JS engine is not run.
package com.facebook.react.runtime

import android.app.Activity
import android.content.Context
import com.facebook.react.ReactHost
import app.listeners.Listener
import app.tracing.TraceLog
import com.facebook.react.ReactInstanceEventListener
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.common.LifecycleState
import com.facebook.react.devsupport.interfaces.DevSupportManager
import com.facebook.react.fabric.ComponentFactory
import expo.modules.kotlin.AppContext
import id.LifecycleHolder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

/**
 * Holds its delegate's packages; on start it makes the application's ReactContext and asks each
 * package for its native modules and view managers.
 */
class ReactHostImpl(
    private val context: Context,
    @JvmField val delegate: ReactHostDelegate,
    @JvmField val componentFactory: ComponentFactory
) : ReactHost {
    /** The dev support manager; a release host has no developer support. */
    @JvmField
    val f: DevSupportManager = object : DevSupportManager {
        override val devSupportEnabled = false
    }

    /** Told, in order, when the ReactContext is ready. */
    @JvmField
    val r = CopyOnWriteArrayList<Listener>()

    /** Runs the host's background work (e); here on the calling thread. */
    @JvmField
    val e: Executor = Executor { it.run() }

    /** The host's log (n). */
    @JvmField
    val n = TraceLog("ReactHost")

    /** The lifecycle state and the log its changes go to (o). */
    @JvmField
    val o = LifecycleHolder(LifecycleState.BEFORE_CREATE, n)

    /** The packages' native modules by name; a later package's module of the same name wins. */
    val nativeModules = LinkedHashMap<String, NativeModule>()

    val viewManagers = ArrayList<Any?>()

    override var currentReactContext: ReactContext? = null
        private set

    /** The Expo module host, made with the ReactContext. */
    var appContext: AppContext? = null
        private set

    /** Makes the ReactContext on the first call; later calls keep it. */
    @Synchronized
    override fun start() {
        if (currentReactContext != null) {
            return
        }
        val reactContext = ReactApplicationContext(context)
        for (reactPackage in delegate.reactPackages) {
            for (module in reactPackage.createNativeModules(reactContext)) {
                nativeModules[module.getName()] = module
            }
            viewManagers.addAll(reactPackage.createViewManagers(reactContext))
        }
        currentReactContext = reactContext
        onReactContextReady(reactContext)
    }

    /**
     * Calls a native module's method by name, as the bridge does: JavaScript numbers become the
     * parameter's number type, objects and arrays readable maps and arrays, and a trailing Promise
     * parameter gets [promise]. An unknown module or method is an IllegalArgumentException.
     */
    fun callNativeModule(moduleName: String, methodName: String, args: List<Any?>, promise: Promise? = null): Any? {
        val module = requireNotNull(nativeModules[moduleName]) { "No native module $moduleName" }
        val method = requireNotNull(module.javaClass.methods.firstOrNull {
            it.name == methodName && it.parameterCount == args.size + (if (promise != null) 1 else 0)
        }) { "No method $methodName on $moduleName" }
        val values = method.parameterTypes.take(args.size).mapIndexed { i, type ->
            when (val value = args[i]) {
                is Map<*, *> -> JavaOnlyMap(value.mapKeys { it.key as String })
                is List<*> -> JavaOnlyArray(value)
                is Number -> when (type) {
                    Int::class.javaPrimitiveType, Int::class.javaObjectType -> value.toInt()
                    Float::class.javaPrimitiveType, Float::class.javaObjectType -> value.toFloat()
                    Long::class.javaPrimitiveType, Long::class.javaObjectType -> value.toLong()
                    else -> value.toDouble()
                }
                else -> value
            }
        }
        return method.invoke(module, *(if (promise != null) values + promise else values).toTypedArray())
    }

    /** The current activity (b). */
    @Volatile
    var currentActivity: Activity? = null

    fun b(): Activity? = currentActivity

    /** The frame timings observer while tracing records frames (u). */
    @JvmField
    var u: com.facebook.react.devsupport.inspector.FrameTimingsObserver? = null

    /** The last error the host was told of (g). */
    @Volatile
    var lastError: Exception? = null
        private set

    /** Handles a host error (handleHostException): keeps it and logs it. */
    fun g(e: Exception) {
        lastError = e
        android.util.Log.e("ReactHost", "Host error", e)
    }

    override fun onHostResume(activity: Activity?) {
        start()
        currentReactContext?.onHostResume(activity)
        o.state = LifecycleState.RESUMED
        appContext?.onHostResume()
    }

    fun addReactInstanceEventListener(listener: ReactInstanceEventListener) {
        r.add(listener)
    }

    /**
     * Runs once the ReactContext exists and every package has given its modules and view managers:
     * the Expo module host is made, then the listeners are told.
     */
    private fun onReactContextReady(reactContext: ReactContext) {
        appContext = AppContext(reactContext)
        for (listener in r) {
            listener.onInstanceReady(reactContext)
        }
    }

    companion object {
        /** Counts the hosts made (y). */
        @JvmField
        val y = java.util.concurrent.atomic.AtomicInteger()
    }
}
