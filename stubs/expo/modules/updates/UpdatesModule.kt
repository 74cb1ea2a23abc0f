/* Stand-in for expo-updates' module "ExpoUpdates": setExtraParamAsync stores through the app's kind 5 and logs a failure to the updates log file; also holds its UpdatesConfigurationOverrideParam record. */
package expo.modules.updates

import android.net.Uri
import app.bridge2.ObjectAdapter
import app.bridge3.ModuleHelper
import app.logentry.Category
import app.systemintegration.jobs.SystemIntegrationLambda
import expo.modules.kotlin.Promise
import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition
import expo.modules.kotlin.records.Record
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import updatesbridge.UpdatesBridge

class UpdatesModule : Module() {
    class UpdatesConfigurationOverrideParam : Record {
        var updateUrl: Uri = Uri.EMPTY
        var requestHeaders: Map<String, String> = emptyMap()
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun definition() = ModuleDefinition {
        Name("ExpoUpdates")

        val context = appContext.reactContext
        val logger = ObjectAdapter(File(context.filesDir, "dev.expo.updates.log"))

        // The values are kept under the app's package name as scope key.
        AsyncFunction("setExtraParamAsync") { key: String, value: String, promise: Promise ->
            scope.launch {
                try {
                    val bridge = UpdatesBridge(UpdatesBridge.DatabaseHolder(ModuleHelper(0).getUpdatesDatabase(context, null)), context.packageName)
                    suspendCancellableCoroutine<Unit> { continuation ->
                        launch(start = CoroutineStart.UNDISPATCHED) { SystemIntegrationLambda(5, key, value, continuation, bridge).run(this) }
                    }
                    promise.resolve(null)
                } catch (e: CodedException) {
                    logger.logException("Exception while setting extra param: ${e.message}", e, Category.None)
                    promise.reject(e)
                }
            }
        }
    }
}
