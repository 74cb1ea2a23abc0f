/* Stand-in for Expo modules core's view EventDispatcher: `val onX by EventDispatcher()` in a view; calling it sends onX with its body to the host's event listener, under the module whose View definition declares onX for that view. */
package expo.modules.kotlin.viewevent

import expo.modules.kotlin.views.ExpoView
import kotlin.reflect.KProperty

class EventDispatcher {
    operator fun getValue(view: ExpoView, property: KProperty<*>) = ViewEventCallback(property.name, view)
}

class ViewEventCallback(private val name: String, private val view: ExpoView) {
    operator fun invoke(body: Map<String, Any?>) {
        val holder = view.appContext.registry.firstOrNull { h -> h.definition.views.any { it.viewClass == view.javaClass && name in it.events } }
            ?: throw IllegalStateException("No View definition declares $name for ${view.javaClass.name}")
        view.appContext.eventListener?.onEvent(holder.name, name, body)
    }
}
