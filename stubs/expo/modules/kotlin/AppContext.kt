/* Stand-in for Expo modules core's AppContext: the host of the app's Expo modules, built from the module list on creation. */
package expo.modules.kotlin

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.launch.SuspendLauncher
import app.picker.LaunchResult
import app.result.ResultListener
import appcompat.HostActivity
import contracts.ResultContract
import errors.ModuleException
import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.suspendCancellableCoroutine
import android.view.View
import app.modules.PackageListHolder
import com.facebook.react.bridge.ReactContext
import app.permissionsetup.PermissionSetup
import com.facebook.react.bridge.ReactApplicationContext
import expo.modules.adapters.react.permissions.PermissionsService
import expo.modules.imageloader.ImageLoaderModule
import expo.modules.interfaces.imageloader.ImageLoaderInterface
import java.lang.ref.WeakReference
import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.modules.Module

/** Receives each event a module sends, in place of JavaScript. */
fun interface EventListener {
    fun onEvent(moduleName: String, eventName: String, body: Map<String, Any?>?)
}

class ReactContextHolder(private val ref: WeakReference<ReactApplicationContext?>) {
    fun f(): ReactApplicationContext? = ref.get()
}

class AppContext(val reactContext: Context) {
    @Volatile
    var eventListener: EventListener? = null

    /** The permissions service; [f] reads it. */
    var permissions: PermissionSetup? = PermissionsService(reactContext)

    /** Holds the React context weakly; `b.f()` reads it. */
    @JvmField
    val b = ReactContextHolder(WeakReference(reactContext as? ReactApplicationContext))

    val registry = ModuleRegistry(this, PackageListHolder.getModulesList())

    fun f(): PermissionSetup? = permissions

    /** The legacy module registry (j): each interface (X) mapped to the module that offers it. */
    val j = LegacyModules().apply { X[ImageLoaderInterface::class.java] = ImageLoaderModule(reactContext) }

    class LegacyModules {
        @JvmField val X = LinkedHashMap<Class<*>, Any>()
    }

    /** The activity the React context is resumed in, if any. */
    val currentActivity: Activity?
        get() = (reactContext as? ReactContext)?.currentActivity

    fun module(name: String): Module? = registry.getModuleHolder(name)?.module

    fun constants(moduleName: String): Map<String, Any?> = holder(moduleName).definition.constants

    /** Calls an async or sync function; [promise] is settled once (an unknown module rejects it too). */
    fun callFunction(moduleName: String, functionName: String, args: List<Any?>, promise: Promise) {
        val holder = registry.getModuleHolder(moduleName)
            ?: return promise.reject(CodedException("ERR_MODULE_NOT_FOUND", "Module '$moduleName' not found", null))
        holder.call(functionName, args, promise)
    }

    fun callSync(moduleName: String, functionName: String, args: List<Any?>): Any? = holder(moduleName).callSync(functionName, args)

    /** Creates the [index]th view the module defines, with its initial [props]. */
    fun createView(moduleName: String, context: Context, index: Int = 0, props: Map<String, Any?> = emptyMap()): View =
        holder(moduleName).definition.views[index].let { definition ->
            definition.createView(context, this).also { definition.updateProps(it, props) }
        }

    /** JavaScript added its first listener for the event. */
    fun startObserving(moduleName: String, eventName: String) = holder(moduleName).run { run(definition.onStartObserving, eventName) }

    /** JavaScript removed its last listener for the event. */
    fun stopObserving(moduleName: String, eventName: String) = holder(moduleName).run { run(definition.onStopObserving, eventName) }

    /** Launches waiting for their activity's result, by request code. */
    private val launches = ConcurrentHashMap<Int, (Int, Intent?) -> Unit>()
    private val requestCodes = AtomicInteger()

    /**
     * Expo's registerForActivityResult: each launch starts the contract's intent from the current
     * activity and suspends until its result comes back, parsed by the contract. A result that
     * comes back after the launching activity was destroyed (recreated) goes to [fallback] instead.
     */
    fun <I : Serializable> registerForActivityResult(contract: ResultContract, fallback: ResultListener? = null): SuspendLauncher<I> =
        SuspendLauncher { input ->
            val activity = currentActivity as? HostActivity ?: throw ModuleException(17)
            suspendCancellableCoroutine { continuation ->
                val requestCode = requestCodes.incrementAndGet()
                launches[requestCode] = { resultCode, data ->
                    val result = runCatching { contract.parseResult(input, resultCode, data) }
                    if (!activity.isDestroyed) continuation.resumeWith(result)
                    else result.onSuccess { fallback?.onLaunchResult(input, LaunchResult(it)) }
                }
                activity.startActivityForResult(contract.createIntent(activity, input), requestCode)
            }
        }

    /** The activity's result for [requestCode], handed to the launch that waits for it. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        launches.remove(requestCode)?.invoke(resultCode, data)
    }

    fun onHostResume() = registry.forEach { h -> h.definition.onForeground.forEach { it() } }

    fun onHostPause() = registry.forEach { h -> h.definition.onBackground.forEach { it() } }

    fun onDestroy() = registry.forEach { h -> h.definition.onDestroy.forEach { it() } }

    private fun holder(moduleName: String) =
        registry.getModuleHolder(moduleName) ?: throw CodedException("ERR_MODULE_NOT_FOUND", "Module '$moduleName' not found", null)
}
