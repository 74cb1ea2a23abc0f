package provider

import android.app.Activity
import app.splashscreen.SplashViewImpl

/**
 * Hands the exit listener the view that shows the splash screen of an activity.
 */
class SplashViewProvider(activity: Activity) {
    @JvmField
    val impl = SplashViewImpl(activity)
}
