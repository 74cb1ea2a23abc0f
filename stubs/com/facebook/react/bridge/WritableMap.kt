// Stands in for React Native's com.facebook.react.bridge.WritableMap: a map of values sent to JS.
package com.facebook.react.bridge

interface WritableMap {
    fun putBoolean(key: String, value: Boolean)

    fun putDouble(key: String, value: Double)

    fun putArray(key: String, value: WritableArray?)

    fun toHashMap(): HashMap<String, Any?>
}
