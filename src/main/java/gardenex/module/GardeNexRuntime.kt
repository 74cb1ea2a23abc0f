package gardenex.module

import expo.modules.gardenex.GardeNexClock
import expo.modules.gardenex.GardeNexLimits
import expo.modules.gardenex.GardeNexMessageSink
import expo.modules.gardenex.GardeNexNative
import org.json.JSONObject
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Runs sandbox scripts in the native GardeNex runtime. Each run has a key (its run id), and the
 * texts that cross the native boundary are UTF-8 bytes.
 */
object GardeNexRuntime {
    /** How each bridge run that failed on its thread ended, until the caller's next deliver or cancel. */
    private val failures = ConcurrentHashMap<String, Throwable>()

    /** Runs [source] with [input] bound as the string `input`, and returns the script's result. */
    fun run(source: String, input: String, limits: GardeNexLimits): String? {
        val code = "const input = " + JSONObject.quote(input) + ";\n" + source
        return GardeNexNative.run(
            UUID.randomUUID().toString().toByteArray(), code.toByteArray(),
            limits.timeoutMs, limits.memoryBytes, limits.maxResultBytes, limits.maxLogBytes,
        )?.toString(Charsets.UTF_8)
    }

    /**
     * Starts [source] after [hostObjectSource] on its own thread, with [input] as its data, and
     * returns its key at once, so messages can be delivered while it runs; each message it sends
     * goes to [onMessage]. A failure of the run reaches the caller as the rejection of its next
     * [deliver] or [cancel] for the key.
     */
    fun runBridge(
        source: String,
        hostObjectSource: String,
        input: String,
        clock: GardeNexClock,
        limits: GardeNexLimits,
        onMessage: (String) -> Unit,
    ): String {
        val key = UUID.randomUUID().toString()
        val sink = GardeNexMessageSink { onMessage(it.toString(Charsets.UTF_8)) }
        Thread({
            try {
                GardeNexNative.runBridge(
                    key.toByteArray(), (hostObjectSource + "\n" + source).toByteArray(), input.toByteArray(),
                    clock.startedAt, clock.seed.toInt(), limits.timeoutMs, limits.memoryBytes, sink,
                )
            } catch (e: Throwable) {
                failures[key] = e
            }
        }, "GardeNex-$key").start()
        return key
    }

    fun deliver(key: String, text: String) {
        failed(key)
        GardeNexNative.deliver(key.toByteArray(), text.toByteArray())
    }

    fun cancel(key: String) {
        failed(key)
        GardeNexNative.cancel(key.toByteArray())
    }

    private fun failed(key: String) {
        failures.remove(key)?.let { throw IllegalStateException("GardeNex run $key failed: ${it.message}", it) }
    }
}
