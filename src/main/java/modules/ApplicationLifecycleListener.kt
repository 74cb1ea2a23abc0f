package modules

import android.app.Application

/**
 * Told by MainApplication when the application is created and when its configuration changes.
 */
interface ApplicationLifecycleListener {
    fun onCreate(application: Application) {}

    fun onConfigurationChanged() {}
}
