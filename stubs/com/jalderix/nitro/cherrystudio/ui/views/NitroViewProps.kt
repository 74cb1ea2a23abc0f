// Stands in for the C++ half of libCherryStudioUI's HybridCherry*ViewStateUpdater.updateViewProps (reached through the JNI stand-in stubs/native/CherryStudioUI.c): sets the props the view's state holds on the hybrid view, and makes each JS callback prop send its call to JavaScript as an event through the host's event dispatcher. It also keeps the hybrid views by tag, so JavaScript can call their methods (what Nitro's hybridRef gives it).
package com.jalderix.nitro.cherrystudio.ui.views

import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.uimanager.UIManagerHelper
import com.facebook.react.uimanager.StateWrapper
import com.facebook.react.uimanager.events.Event
import com.jalderix.nitro.cherrystudio.ui.HybridCherryBackgroundPressViewSpec
import com.jalderix.nitro.cherrystudio.ui.HybridCherryMenuViewSpec
import com.jalderix.nitro.cherrystudio.ui.NativeMenuItem
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

object NitroViewProps {
    /** The hybrid views by their view's tag. */
    private val views = ConcurrentHashMap<Int, WeakReference<tb.HybridView>>()

    /**
     * JavaScript's call of the method [name] of the hybrid view with tag [viewTag], with [args]; it runs on the UI
     * thread. An unknown view or method is an IllegalArgumentException.
     */
    @JvmStatic
    fun call(viewTag: Int, name: String, args: List<Any?> = emptyList()) {
        val view = requireNotNull(views[viewTag]?.get()) { "No hybrid view with tag $viewTag" }
        val method = requireNotNull(view.javaClass.methods.firstOrNull { it.name == name && it.parameterCount == args.size }) { "No method $name on $view" }
        UiThreadUtil.a().post { method.invoke(view, *args.toTypedArray()) }
    }

    @JvmStatic
    fun update(view: tb.HybridView, state: StateWrapper) {
        views[view.view.id] = WeakReference(view)
        val props = state.stateData ?: return
        when (view) {
            is HybridCherryMenuViewSpec -> {
                props["items"]?.let { items -> view.items = (items as List<*>).map { menuItem(it as Map<*, *>) }.toTypedArray() }
                props["trigger"]?.let { view.trigger = enumOf(it) }
                props["onAction"]?.let { view.onAction = { id -> dispatch(view, "onAction", mapOf("id" to id)) } }
            }
            is HybridCherryBackgroundPressViewSpec -> {
                props["enabled"]?.let { view.enabled = it as Boolean }
                props["mode"]?.let { view.mode = enumOf(it) }
                props["onBackgroundPress"]?.let { view.onBackgroundPress = { dispatch(view, "onBackgroundPress", emptyMap()) } }
            }
        }
    }

    private fun menuItem(item: Map<*, *>) = NativeMenuItem(
        item["group"] as String, enumOf(item["checked"]), item["destructive"] as Boolean, item["disabled"] as Boolean,
        enumOf(item["icon"]), item["id"] as String, item["label"] as String
    )

    /** A JS string union member as the Kotlin enum of the same name ("longPress" is LONGPRESS). */
    private inline fun <reified E : Enum<E>> enumOf(value: Any?): E =
        enumValues<E>().firstOrNull { it.name.equals(value as String, ignoreCase = true) }
            ?: throw IllegalArgumentException("\"$value\" is no ${E::class.java.simpleName}")

    private fun dispatch(view: tb.HybridView, name: String, arguments: Map<String, Any?>) {
        val context = view.view.context as ReactContext
        UIManagerHelper.f(context).dispatchEvent(CallbackEvent(UIManagerHelper.getSurfaceId(context), view.view.id, name, arguments))
    }

    /** A call of the JS callback prop [name] of the view [viewTag], with its arguments. */
    class CallbackEvent(surfaceId: Int, viewTag: Int, private val name: String, val arguments: Map<String, Any?>) :
        Event<CallbackEvent>(surfaceId, viewTag) {
        override fun getEventName(): String = name
    }
}
