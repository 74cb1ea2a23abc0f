/* Stand-in for React Native's EventDispatcher: b dispatches an event to JavaScript (here, to its listeners). */
package com.facebook.react.uimanager.events

interface EventDispatcher {
    fun b(event: Event<*>)

    fun addListener(listener: EventDispatcherListener)
}
