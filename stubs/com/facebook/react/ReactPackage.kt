// Stands in for React Native's com.facebook.react.ReactPackage: a package gives the host its native modules and view managers.
package com.facebook.react

import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

interface ReactPackage {
    fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> = emptyList()

    fun createViewManagers(reactContext: ReactApplicationContext): List<*> = emptyList<Any>()
}
