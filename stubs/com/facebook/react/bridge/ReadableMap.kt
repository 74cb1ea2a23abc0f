// Stands in for React Native's com.facebook.react.bridge.ReadableMap: an object passed from JavaScript.
package com.facebook.react.bridge

interface ReadableMap {
    fun hasKey(name: String): Boolean

    fun isNull(name: String): Boolean

    fun getBoolean(name: String): Boolean

    fun getDouble(name: String): Double

    fun getString(name: String): String?
}
