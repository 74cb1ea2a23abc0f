package modules

import android.content.Context

/**
 * A package of the app that takes part in the application's life: it hands the start its
 * lifecycle listeners and the React host its handlers. Both lists are empty unless a package
 * overrides them.
 */
interface ApplicationLifecyclePackage {
    fun createApplicationLifecycleListeners(context: Context): List<ApplicationLifecycleListener> = emptyList()

    fun createReactNativeHostHandlers(context: Context): List<*> = emptyList<Any>()
}
