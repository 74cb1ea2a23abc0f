// Stands in for React Native's com.facebook.react.bridge.ReadableArray: an array passed from JavaScript.
package com.facebook.react.bridge

interface ReadableArray {
    fun size(): Int

    fun getBoolean(index: Int): Boolean

    fun getDouble(index: Int): Double
}
