/* Stand-in for React Native's EventDispatcher: dispatchEvent sends an event to JavaScript (here, to its listeners). */
package com.facebook.react.uimanager.events

interface EventDispatcher {
    fun dispatchEvent(event: Event<*>)

    fun addListener(listener: EventDispatcherListener)
}
