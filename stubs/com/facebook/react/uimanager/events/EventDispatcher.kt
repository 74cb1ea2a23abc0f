/* Stand-in for React Native's EventDispatcher: b() sends an event on to JS (dispatchEvent, obfuscated). */
package com.facebook.react.uimanager.events

import uievents.ViewEvent

interface EventDispatcher {
    fun b(event: ViewEvent)
}
