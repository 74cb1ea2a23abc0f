package location

import expo.modules.kotlin.Promise
import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.exception.UnexpectedException
import expo.modules.kotlin.modules.ModuleDefinition
import expo.modules.location.records.LocationLastKnownOptions
import expo.modules.location.records.LocationOptions
import app.promise.LocationResolver
import app.scroll.LambdaSwitch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)

/** Settles a promise: an error without a code rejects it as an unexpected one. */
private class PromiseResolver(private val promise: Promise) : LocationResolver {
    override fun resolve(value: Any?) = promise.resolve(value)

    override fun reject(error: Throwable) = promise.reject(error as? CodedException ?: UnexpectedException(error))
}

/** Runs one suspending step of the module and settles [promise] with its answer or error. */
private fun settle(promise: Promise, step: (Continuation<Any?>) -> Any?) = settle(PromiseResolver(promise), step)

/** Runs one suspending step of the module and hands its answer to [done]; an error rejects through [resolver]. */
private fun settle(resolver: LocationResolver, step: (Continuation<Any?>) -> Any?, done: (Any?) -> Unit = resolver::resolve) {
    scope.launch {
        try {
            done(suspendCoroutineUninterceptedOrReturn(step))
        } catch (e: Exception) {
            resolver.reject(e)
        }
    }
}

internal fun LocationModule.locationDefinition() = ModuleDefinition {
    Name("ExpoLocation")

    Events("Expo.locationChanged", "Expo.locationError")

    // An error after the watch started goes to its watcher as an event.
    AsyncFunction("watchPositionImplAsync") { watchId: Int, options: LocationOptions ->
        watchPosition(watchId, options) { sendEvent("Expo.locationError", mapOf("watchId" to watchId, "code" to it.code, "message" to it.message)) }
    }

    AsyncFunction("removeWatchAsync") { watchId: Int ->
        removeWatch(watchId)
    }

    AsyncFunction("getLastKnownPositionAsync") { options: LocationLastKnownOptions, promise: Promise ->
        settle(promise) { LocationModule.fetchLastKnownLocation(this@locationDefinition, options, it) }
    }

    // The one fix, or none, settles the promise through LambdaSwitch kind 20.
    AsyncFunction("getCurrentPositionAsync") { promise: Promise ->
        val resolver = PromiseResolver(promise)
        settle(resolver, { LocationModule.locationStep(this@locationDefinition, it) }) { LambdaSwitch(20, resolver).invoke(it) }
    }

    OnDestroy {
        settle(object : Promise {
            override fun resolve(value: Any?) {}

            override fun reject(code: String, message: String?, cause: Throwable?) {}
        }) { LocationModule.clearLocation(this@locationDefinition, it) }
    }
}
