/*
 * Exposes a native runtime to JavaScript as an Expo module. It offers one-shot runs and long-lived
 * bridges that stream text back as onMessage events, plus calls that deliver text to a bridge or
 * cancel it by key. The keys returned by runBridge are recorded so that destroying the module can
 * cancel whatever is still tracked.
 */
package gardenex.module

import expo.modules.gardenex.GardeNexClock
import expo.modules.gardenex.GardeNexLimits
import expo.modules.gardenex.GardeNexNative
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition
import java.util.concurrent.ConcurrentHashMap

class GardeNexModule : Module() {
    /**
     * Holds the keys of bridges started by this module, in a concurrent set so that adds and the
     * destroy-time sweep need no lock.
     */
    val keys: ConcurrentHashMap.KeySetView<String, Boolean> = ConcurrentHashMap.newKeySet<String>()

    override fun definition() = ModuleDefinition {
        Name("GardeNex")

        // Each bridge still running is cancelled; a failure it kept has no caller left to tell.
        OnDestroy {
            keys.forEach { GardeNexNative.cancel(it.toByteArray()) }
            keys.clear()
        }

        Events("onMessage")

        AsyncFunction("run") { source: String, input: String, limits: GardeNexLimits ->
            GardeNexRuntime.run(source, input, limits)
        }

        AsyncFunction("runBridge") { source: String, hostObjectSource: String, input: String, clock: GardeNexClock, limits: GardeNexLimits ->
            val key = GardeNexRuntime.runBridge(source, hostObjectSource, input, clock, limits) { text ->
                sendEvent("onMessage", mapOf("message" to text))
            }
            // The key is recorded before it is returned, so OnDestroy can cancel this bridge even
            // if JavaScript never calls cancel.
            keys.add(key)
            key
        }

        Function("deliver") { key: String, text: String ->
            GardeNexRuntime.deliver(key, text)
        }

        Function("cancel") { key: String ->
            GardeNexRuntime.cancel(key)
        }
    }
}
