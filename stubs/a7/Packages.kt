/* Stand-in for React Native's ReactPackage and lazy ReactPackage, under their short names. */
package a7

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

typealias s_2 = ReactPackage

/** A package that creates its view managers by name, on demand. */
abstract class C_2 : ReactPackage {
    abstract fun getViewManagerNames(reactContext: ReactApplicationContext): Collection<String>?

    abstract fun createViewManager(reactContext: ReactApplicationContext, viewManagerName: String): ViewManager<*, *>?
}
