// Stands in for React Native's com.facebook.react.bridge.Arguments: makes the maps and arrays sent to JS (plain Java collections here; the native ones need JNI).
package com.facebook.react.bridge

object Arguments {
    @JvmStatic
    fun createMap(): WritableMap = object : WritableMap {
        private val values = HashMap<String, Any?>()

        override fun putBoolean(key: String, value: Boolean) {
            values[key] = value
        }

        override fun putDouble(key: String, value: Double) {
            values[key] = value
        }

        override fun putArray(key: String, value: WritableArray?) {
            values[key] = value?.toArrayList()
        }

        override fun toHashMap(): HashMap<String, Any?> = HashMap(values)
    }

    @JvmStatic
    fun createArray(): WritableArray = object : WritableArray {
        private val values = ArrayList<Any?>()

        override fun pushInt(value: Int) {
            values.add(value)
        }

        override fun toArrayList(): ArrayList<Any?> = ArrayList(values)
    }
}
