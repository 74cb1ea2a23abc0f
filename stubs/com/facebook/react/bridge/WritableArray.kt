// Stands in for React Native's com.facebook.react.bridge.WritableArray: an array of values sent to JS.
package com.facebook.react.bridge

interface WritableArray {
    fun pushInt(value: Int)

    fun toArrayList(): ArrayList<Any?>
}
