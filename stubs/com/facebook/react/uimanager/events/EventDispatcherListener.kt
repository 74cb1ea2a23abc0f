/* Stand-in for React Native's EventDispatcherListener: told of each event dispatched. */
package com.facebook.react.uimanager.events

fun interface EventDispatcherListener {
    fun onEventDispatch(event: Event<*>)
}
