package app.db.support

import android.hardware.camera2.CaptureRequest

/** Maps Camera2 request keys to the options that hold their values. */
object KeyMapper {
    /** The option of [key]: options are keyed by the request key itself. */
    @JvmStatic
    fun toOption(key: CaptureRequest.Key<*>): Any = key
}
