/*
 * Waits for one activity to be destroyed, then clears the shared splash screen and unregisters
 * itself, so no later lifecycle event reaches it.
 */
package splash

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Forgets the main activity's splash screen when that activity is destroyed, and then stops
 * listening.
 */
class ActivityCallbacks(
    @JvmField val activity: Activity,
    @JvmField val application: Application,
    @JvmField val kind: Int
) : Application.ActivityLifecycleCallbacks {
    override fun onActivityDestroyed(activity: Activity) {
        // Compared by identity, so destroying another activity, even one of the same class, leaves
        // the splash untouched.
        if (activity === this.activity) {
            SplashScreenState.splashScreen = null
            application.unregisterActivityLifecycleCallbacks(this)
        }
    }

    /**
     * The other lifecycle events need no handling.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
