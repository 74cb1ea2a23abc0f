package app.scheduling

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The context of the app's background work: the default dispatcher, under a supervisor job.
 */
object Schedulers {
    @JvmField
    val instance: CoroutineContext = SupervisorJob() + Dispatchers.Default
}
