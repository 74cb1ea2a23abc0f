/* Stand-in for React Native's FabricEventDispatcher: hands each dispatched event to the listeners, where the app's would pass it on to JavaScript. */
package com.facebook.react.uimanager.events

import java.util.concurrent.CopyOnWriteArrayList

class FabricEventDispatcher : EventDispatcher {
    private val listeners = CopyOnWriteArrayList<EventDispatcherListener>()

    override fun dispatchEvent(event: Event<*>) {
        listeners.forEach { it.onEventDispatch(event) }
    }

    override fun addListener(listener: EventDispatcherListener) {
        listeners.add(listener)
    }
}
