package androidx.lifecycle

import android.os.Build
import com.cyroria.cherrystudio_app.MainActivity
import splashimpl.DelegateSource

/**
 * The splash screen of the main activity; y is the implementation for this API level. The caller
 * installs it.
 */
class H_2(activity: MainActivity) {
    @JvmField
    val y: Any = if (Build.VERSION.SDK_INT >= 31) {
        app.splashscreen.SplashController(activity)
    } else {
        DelegateSource(activity)
    }
}
