/* Stand-in for expo-observe's module "ExpoObserve": keeps the pending ids of new logs and metrics and dispatches them to EAS Observe. */
package expo.modules.observe

import android.content.Context
import app.common.MetricStore
import app.logs.LogStore
import app.bridge.CoroutineTask
import expo.modules.appmetrics.AppMetricsModule
import expo.modules.kotlin.Promise
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class ObserveModule : Module() {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun definition() = ModuleDefinition {
        Name("ExpoObserve")

        val context = appContext.reactContext
        stores(context)

        AsyncFunction("dispatchEvents") { endpoint: String, path: String, promise: Promise ->
            @Suppress("UNCHECKED_CAST")
            scope.launch(block = CoroutineTask(context, endpoint, path, null, 3) as suspend CoroutineScope.() -> Unit)
            promise.resolve(null)
        }
    }

    companion object {
        private var stores: Pair<LogStore, MetricStore>? = null
        private var owner: Any? = null

        /** The pending stores of the app-metrics store, listening to it from their creation on. */
        @Synchronized
        fun stores(context: Context): Pair<LogStore, MetricStore> = stores?.takeIf { owner === AppMetricsModule.store(context) } ?: run {
            val database = G9.M4_2.a(context.applicationContext ?: context, ObserveDatabase::class.java, "expo_observe").b() as ObserveDatabase
            val hub = AppMetricsModule.store(context)
            owner = hub
            Pair(LogStore(database), MetricStore(database)).also {
                (hub.state as CopyOnWriteArrayList<Any?>).add(it.first)
                (hub.cache as CopyOnWriteArrayList<Any?>).add(it.second)
                stores = it
            }
        }
    }
}
