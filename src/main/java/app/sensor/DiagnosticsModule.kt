/*
 * Expo module exposing file identification, cancellation, upload and hashing calls to JavaScript,
 * and running an accelerometer listener while "onAcceleration" is observed. OnCreate builds the
 * cache and upload client, and OnDestroy releases them. The sensor is registered only when an
 * observer exists and the app is in the foreground; backgrounding unregisters it but keeps
 * listening set, so returning to the foreground resumes it.
 */
package app.sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager

import expo.modules.kotlin.Promise
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition

internal class DiagnosticsModule : Module() {
    private var listening = false
    @Volatile
    var cache: DiagnosticsCache? = null
    private val sensorListener = AccelerometerListener(this)
    /**
     * Non-null only while the listener is registered, so it also serves as the already-registered
     * flag.
     */
    private var sensorManager: SensorManager? = null

    override fun definition() = ModuleDefinition {
        Name("CherryDiagnostics")

        Constants(
            "supportsShakeFeedback" to true,
        )

        Events("onAcceleration")

        Function("identifyFile") { uri: String ->
            cache?.identifyFile(uri)
        }

        Function<Any>("cancelOperations") {
            FileProcessor.cancel()
        }

        Function<Any>("isUploadConfigured") {
            UploadConfig.backendClient != null
        }

        AsyncFunction("upload") { data: String, fileName: String, mime: String, meta: Map<String, String>, promise: Promise ->
            val client = UploadConfig.backendClient
                ?: throw Exception("Upload is not configured on this device")
            promise.resolve(client.upload(data = data, fileName = fileName, mime = mime, meta = meta))
        }

        AsyncFunction("sign") { value: String ->
            if (value.isNullOrBlank()) {
                throw Exception("value is required")
            }
            value.sha256()
        }

        OnStartObserving("onAcceleration") {
            listening = true
            registerSensor()
        }

        OnStopObserving("onAcceleration") {
            listening = false
            unregisterSensor()
        }

        OnActivityEntersForeground {
            registerSensor()
        }

        OnActivityEntersBackground {
            unregisterSensor()
        }

        OnCreate {
            cache = DiagnosticsCache(appContext.reactContext)
            // The shared client is replaced only when settings yield one, so an existing client
            // otherwise stays.
            UploadClient.fromSettings(appContext.reactContext)?.let { UploadConfig.backendClient = it }
        }

        OnDestroy {
            unregisterSensor()
            cache?.destroy()
            cache = null
        }
    }

    private fun registerSensor() {
        // These guards make repeated calls no-ops and prevent double registration.
        if (!listening || sensorManager != null) {
            return
        }

        val manager = appContext.reactContext?.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
            ?: return
        val accelerometer = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) ?: return

        // Sampling period in microseconds (50 ms)
        if (manager.registerListener(sensorListener, accelerometer, 50_000)) {
            // If registration fails, the manager stays null, so a later call retries.
            sensorManager = manager
        }
    }

    private fun unregisterSensor() {
        sensorManager?.unregisterListener(sensorListener)
        sensorManager = null
    }
}
