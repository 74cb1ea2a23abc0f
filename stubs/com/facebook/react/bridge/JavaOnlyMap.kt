// Stands in for React Native's com.facebook.react.bridge.JavaOnlyMap: a ReadableMap over a Java map.
package com.facebook.react.bridge

class JavaOnlyMap(private val values: Map<String, Any?>) : ReadableMap {
    override fun hasKey(name: String): Boolean = values.containsKey(name)

    override fun isNull(name: String): Boolean = values[name] == null

    override fun getBoolean(name: String): Boolean = values[name] as Boolean

    override fun getDouble(name: String): Double = (values[name] as Number).toDouble()

    override fun getString(name: String): String? = values[name] as String?

    companion object {
        /** Keys and values in turn. */
        @JvmStatic
        fun of(vararg keysAndValues: Any?): JavaOnlyMap =
            JavaOnlyMap(keysAndValues.toList().chunked(2).associate { (k, v) -> k as String to v })
    }
}
