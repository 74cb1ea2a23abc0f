package androidx.lifecycle

import android.os.Build
import com.cyroria.cherrystudio_app.MainActivity
import splashimpl.DelegateSource

/**
 * The splash screen of the main activity; impl is the implementation for this API level. The
 * caller installs it.
 */
class SplashScreen(activity: MainActivity) {
    @JvmField
    val impl: Any = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        app.splashscreen.SplashController(activity)
    } else {
        DelegateSource(activity)
    }
}
