// Stands in for React Native's com.facebook.react.bridge.NativeModule: a module known to JS by its name.
package com.facebook.react.bridge

interface NativeModule {
    fun getName(): String
}
