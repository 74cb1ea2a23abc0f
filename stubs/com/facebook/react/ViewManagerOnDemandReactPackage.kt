/* Stand-in for React Native's ViewManagerOnDemandReactPackage. */
package com.facebook.react

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

/** A package that creates its view managers by name, on demand. */
abstract class ViewManagerOnDemandReactPackage : ReactPackage {
    abstract fun getViewManagerNames(reactContext: ReactApplicationContext): Collection<String>?

    abstract fun createViewManager(reactContext: ReactApplicationContext, viewManagerName: String): ViewManager<*, *>?
}
