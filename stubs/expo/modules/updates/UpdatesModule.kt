/*
 * Stand-in for expo-updates' module "ExpoUpdates": setExtraParamAsync stores through the app's kind 5 and logs a failure to the
 * updates log file. setUpdateURLAndRequestHeadersOverride keeps its UpdatesConfigurationOverrideParam record as the app's Snapshot
 * (null clears it); checkForUpdateAsync GETs that URL with those headers. The server answers the manifest as a JSON object
 * {"id", "createdAt" (ISO-8601), "metadata" (object)} and its filters as a JSON object in the "expo-manifest-filters" response header.
 * The fetched update, bound to the Snapshot's URL and headers, is weighed by ObjectAdapter.isNewerThan against the update built into
 * the app (no bundle is downloaded or run here): bound to no URL or headers, no metadata, its time the app's first install time
 * from its package info. No URL set rejects with ERR_UPDATES_DISABLED; a failing request rejects with ERR_UPDATES_CHECK and is logged.
 */
package expo.modules.updates

import android.net.Uri
import app.bridge2.ObjectAdapter
import app.bridge3.ModuleHelper
import app.db.support.JsonMaps
import app.logentry.Category
import app.systemintegration.jobs.SystemIntegrationLambda
import app.updates.Snapshot
import app.updatesdb.Entry
import expo.modules.kotlin.Promise
import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition
import expo.modules.kotlin.records.Record
import java.io.File
import java.io.IOException
import java.time.Instant
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Headers.Companion.toHeaders
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import updatesbridge.UpdatesBridge

class UpdatesModule : Module() {
    class UpdatesConfigurationOverrideParam : Record {
        var updateUrl: Uri = Uri.EMPTY
        var requestHeaders: Map<String, String> = emptyMap()
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val client = OkHttpClient()
    @Volatile private var snapshot: Snapshot? = null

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

        Function("setUpdateURLAndRequestHeadersOverride") { config: UpdatesConfigurationOverrideParam? ->
            snapshot = config?.let { Snapshot(it.updateUrl, it.requestHeaders) }
        }

        AsyncFunction("checkForUpdateAsync") { promise: Promise ->
            val target = snapshot ?: throw CodedException("ERR_UPDATES_DISABLED", "No update URL is set: call setUpdateURLAndRequestHeadersOverride first", null)
            scope.launch {
                try {
                    val request = Request.Builder().url(target.uri.toString()).headers(target.headers.toHeaders()).build()
                    val (manifest, filters) = client.newCall(request).execute().use { response ->
                        if (!response.isSuccessful) throw IOException("The update server answered ${response.code}")
                        JSONObject(response.body!!.string()) to response.header("expo-manifest-filters")?.let(::JSONObject)
                    }
                    val fetched = Entry().apply {
                        uri = target.uri
                        headers = target.headers
                        timestamp = Date.from(Instant.parse(manifest.getString("createdAt")))
                        metadata = manifest.optJSONObject("metadata")
                    }
                    val launched = Entry().apply { timestamp = Date(context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime) }
                    val available = ObjectAdapter(target).isNewerThan(fetched, launched, filters)
                    promise.resolve(mapOf("isAvailable" to available, "manifest" to if (available) JsonMaps.toMap(manifest) else null))
                } catch (e: Exception) {
                    val error = e as? CodedException ?: CodedException("ERR_UPDATES_CHECK", "Failed to check for update: ${e.message}", e)
                    logger.logException("Exception while checking for update: ${error.message}", error, Category.None)
                    promise.reject(error)
                }
            }
        }
    }
}
