// Stands in for React Native's BaseReactPackage (renamed packages.ModulePackageBase): a package whose modules are made one by one by name.
package packages

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import moduleinfo.ModuleInfoProvider

abstract class ModulePackageBase : ReactPackage {
    abstract fun getModule(name: String, reactContext: ReactApplicationContext): NativeModule?

    abstract fun getReactModuleInfoProvider(): ModuleInfoProvider

    /** Each module the provider names, made by [getModule]; a null module is left out. */
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
        getReactModuleInfoProvider().getReactModuleInfos().keys.mapNotNull { getModule(it, reactContext) }
}
