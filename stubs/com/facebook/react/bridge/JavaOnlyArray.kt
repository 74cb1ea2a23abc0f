// Stands in for React Native's com.facebook.react.bridge.JavaOnlyArray: a ReadableArray over a Java list.
package com.facebook.react.bridge

class JavaOnlyArray(private val values: List<Any?>) : ReadableArray {
    override fun size(): Int = values.size

    override fun getBoolean(index: Int): Boolean = values[index] as Boolean

    override fun getDouble(index: Int): Double = (values[index] as Number).toDouble()

    companion object {
        @JvmStatic
        fun of(vararg values: Any?): JavaOnlyArray = JavaOnlyArray(values.toList())
    }
}
