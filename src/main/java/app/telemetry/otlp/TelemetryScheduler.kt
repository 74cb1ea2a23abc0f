package app.telemetry.otlp

import android.content.Context
import android.util.Log
import expo.modules.observe.ObservabilityBackgroundWorker
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs the Observe worker in the background, again after each delay it asks for, until it is done,
 * as unique work: one job per endpoint and path, kept while it runs. An exception fails that work
 * and is logged.
 */
object TelemetryScheduler {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val jobs = HashMap<Pair<String, String>, Job>()

    @JvmStatic
    @Synchronized
    fun schedule(context: Context, endpoint: String, path: String): Job = jobs[endpoint to path]?.takeIf { it.isActive } ?: scope.launch {
        val worker = ObservabilityBackgroundWorker(context.applicationContext ?: context, endpoint, path)
        try {
            while (true) {
                delay(worker.doWork() ?: return@launch)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("EasObserve", "Background dispatch to '$endpoint' failed", e)
        }
    }.also { jobs[endpoint to path] = it }
}
