package expo.modules.gardenex

internal object GardeNexNative {
    /**
     * This runs once, on first access to the object, so the library is loaded before any external
     * call below.
     */
    init {
        System.loadLibrary("gardenex")
    }

    /**
     * Runs a sandbox script and returns its result.
     */
    @JvmStatic
    external fun run(
        runId: ByteArray,
        code: ByteArray,
        timeoutMs: Int,
        memoryBytes: Int,
        maxResultBytes: Int,
        maxLogBytes: Int,
    ): ByteArray?

    /**
     * Runs a sandbox script that sends its outgoing messages to [sink].
     */
    @JvmStatic
    external fun runBridge(
        runId: ByteArray,
        setup: ByteArray,
        data: ByteArray,
        startedAt: Double,
        seed: Int,
        timeoutMs: Int,
        memoryBytes: Int,
        sink: GardeNexMessageSink,
    ): ByteArray?

    /** Delivers one message to the running sandbox identified by [runId]. */
    @JvmStatic
    external fun deliver(runId: ByteArray, message: ByteArray)

    /**
     * Takes the same runId that was given to run or runBridge.
     */
    @JvmStatic
    external fun cancel(runId: ByteArray)
}
