package app.sensor

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import expo.modules.kotlin.modules.Module
import java.security.MessageDigest

/** The lowercase hex SHA-256 digest of the string's UTF-8 bytes. */
fun String.sha256(): String =
    MessageDigest.getInstance("SHA-256").digest(toByteArray()).joinToString("") { "%02x".format(it) }

/** Sends each accelerometer reading to JavaScript as an onAcceleration event with x, y and z. */
class AccelerometerListener(private val module: Module) : SensorEventListener {
    override fun onSensorChanged(event: SensorEvent) {
        val (x, y, z) = event.values
        module.sendEvent("onAcceleration", mapOf("x" to x.toDouble(), "y" to y.toDouble(), "z" to z.toDouble()))
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}

/** The upload backend, set where the device has one; unset means uploads are not configured. */
object UploadConfig {
    fun interface BackendClient {
        fun upload(data: String, fileName: String, mime: String, meta: Map<String, String>): Any?
    }

    @Volatile
    var backendClient: BackendClient? = null
}

/** Counts cancellations, so a running file operation sees that it was cancelled. */
object FileProcessor {
    @Volatile
    var generation = 0
        private set

    @Synchronized
    fun cancel() {
        generation++
    }
}
