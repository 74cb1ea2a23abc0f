// Stands in for React Native's com.facebook.react.bridge.ReadableArrayBuilder: collects values for a ReadableArray.
package com.facebook.react.bridge

class ReadableArrayBuilder {
    @JvmField val values = ArrayList<Any?>()

    fun add(value: Any?) {
        values.add(value)
    }
}
