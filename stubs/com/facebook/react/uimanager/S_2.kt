/* Stand-in for React Native's custom event name resolver (S_2). */
package com.facebook.react.uimanager

fun interface S_2 {
    fun resolveCustomEventName(eventName: String): String?
}
