package location

import expo.modules.kotlin.Promise
import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.exception.UnexpectedException
import expo.modules.kotlin.modules.ModuleDefinition
import expo.modules.location.records.LocationLastKnownOptions
import expo.modules.location.records.LocationOptions
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)

/** Runs one suspending step of the module and settles [promise] with its answer or error. */
private fun settle(promise: Promise, step: (Continuation<Any?>) -> Any?) {
    scope.launch {
        try {
            promise.resolve(suspendCoroutineUninterceptedOrReturn(step))
        } catch (e: CodedException) {
            promise.reject(e)
        } catch (e: Exception) {
            promise.reject(UnexpectedException(e))
        }
    }
}

internal fun MathMode.locationDefinition() = ModuleDefinition {
    Name("ExpoLocation")

    Events("Expo.locationChanged")

    AsyncFunction("watchPositionImplAsync") { watchId: Int, options: LocationOptions, promise: Promise ->
        watchPosition(watchId, options) { promise.reject(it) }
        promise.resolve(null)
    }

    AsyncFunction("removeWatchAsync") { watchId: Int ->
        removeWatch(watchId)
    }

    AsyncFunction("getLastKnownPositionAsync") { options: LocationLastKnownOptions, promise: Promise ->
        settle(promise) { MathMode.fetchLastKnownLocation(this@locationDefinition, options, it) }
    }

    AsyncFunction("getCurrentPositionAsync") { promise: Promise ->
        settle(promise) { MathMode.locationStep(this@locationDefinition, it) }
    }

    OnDestroy {
        settle(object : Promise {
            override fun resolve(value: Any?) {}

            override fun reject(code: String, message: String?, cause: Throwable?) {}
        }) { MathMode.clearLocation(this@locationDefinition, it) }
    }
}
