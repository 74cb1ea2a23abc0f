package gg

import android.app.Application
import android.util.Log
import modules.ApplicationLifecycleListener

/**
 * The insights package's lifecycle listener: it notes each launch of the application in the log.
 */
class InsightsLifecycleListener : ApplicationLifecycleListener {
    override fun onCreate(application: Application) {
        Log.i("ExpoInsights", "App launched: " + application.packageName)
    }
}
