/* Stand-in for React Native's Event: a named event of a view (viewTag) on a surface, for JavaScript. */
package com.facebook.react.uimanager.events

abstract class Event<T : Event<T>>(val surfaceId: Int, val viewTag: Int) {
    abstract fun getEventName(): String
}
