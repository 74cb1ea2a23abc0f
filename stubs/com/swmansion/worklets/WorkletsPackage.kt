// Stands in for react-native-worklets' WorkletsPackage: it gives the host the Worklets module.
package com.swmansion.worklets

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

class WorkletsPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> = listOf(WorkletsModule(reactContext))
}
