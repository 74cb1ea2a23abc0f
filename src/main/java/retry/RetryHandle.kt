package retry

import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor

/** A pending retry of the recorder's video setup. */
class RetryHandle(@JvmField val task: SetupTask)

/** A video setup attempt: the request and timebase it retries with on the recorder. */
class SetupTask(@JvmField val request: Any?, @JvmField val timebase: Any?, @JvmField val recorder: Recorder) {
    @JvmField var completed = false
    @JvmField var retryCount = 0
}

/** The recorder: setupFuture completes when its setup does; executor runs its callbacks. */
class Recorder(@JvmField val executor: Executor) {
    val setup = CompletableFuture<Any?>()
    val setups = ArrayList<Pair<Any?, Any?>>()

    fun setupFuture() = ListenableSetup(setup)

    fun setupVideo(request: Any?, timebase: Any?) {
        setups.add(request to timebase)
    }
}

class ListenableSetup(private val future: CompletableFuture<Any?>) {
    fun addListener(listener: Runnable, executor: Executor) {
        future.whenCompleteAsync({ _, _ -> listener.run() }, executor)
    }
}
