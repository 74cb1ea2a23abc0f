package tasks

import retry.SetupTask

/** Kind 24: retries the task's video setup with its request and timebase, counting the retry. */
class IndexedRunnable(@JvmField val task: SetupTask, @JvmField val request: Any?, @JvmField val timebase: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        if (task.completed) return
        task.retryCount++
        task.recorder.setupVideo(request, timebase)
    }
}
