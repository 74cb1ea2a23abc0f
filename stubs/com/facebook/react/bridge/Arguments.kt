// Stands in for React Native's com.facebook.react.bridge.Arguments: makes the maps sent to JS (a plain Java map here; the native map needs JNI).
package com.facebook.react.bridge

object Arguments {
    @JvmStatic
    fun createMap(): WritableMap = object : WritableMap {
        private val values = HashMap<String, Any?>()

        override fun putBoolean(key: String, value: Boolean) {
            values[key] = value
        }

        override fun toHashMap(): HashMap<String, Any?> = HashMap(values)
    }
}
