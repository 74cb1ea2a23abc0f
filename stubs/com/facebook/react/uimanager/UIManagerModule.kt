/* Stand-in for React Native's UIManagerModule: holds its UI implementation and the custom direct event types; CustomEventNamesResolver is its event name resolver. */
package com.facebook.react.uimanager

class UIManagerModule(val uiImplementation: Any?) {
    /** Event name to its type, whose "registrationName" is the name JavaScript listens to. */
    val customDirectEvents = HashMap<String, Map<String, String>>()

    fun resolveCustomDirectEventName(eventName: String?): String? =
        eventName?.let { customDirectEvents[it]?.get("registrationName") } ?: eventName

    fun interface CustomEventNamesResolver {
        fun resolveCustomEventName(eventName: String): String?
    }
}
