package app.telemetry.otlp

import android.content.Context
import expo.modules.observe.ObservabilityBackgroundWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Runs the Observe worker in the background, again after each delay it asks for, until it is done. */
object TelemetryScheduler {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @JvmStatic
    fun schedule(context: Context, endpoint: String, path: String): Job = scope.launch {
        val worker = ObservabilityBackgroundWorker(context.applicationContext ?: context, endpoint, path)
        while (true) {
            delay(worker.doWork() ?: return@launch)
        }
    }
}
