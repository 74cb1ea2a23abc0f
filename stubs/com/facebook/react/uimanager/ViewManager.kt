// Stands in for React Native's com.facebook.react.uimanager.ViewManager and its subclasses: makes, updates and drops the native views of one component.
package com.facebook.react.uimanager

import android.view.View
import android.view.ViewGroup

abstract class ViewManager<T : View> {
    private var recyclingEnabled = false

    abstract fun getName(): String

    protected abstract fun createViewInstance(reactContext: ThemedReactContext): T

    /** Makes the view for [reactTag]; a Fabric state, when given, is applied at once. */
    fun createView(reactTag: Int, reactContext: ThemedReactContext, props: ReactStylesDiffMap?, stateWrapper: StateWrapper?): T {
        val view = createViewInstance(reactContext)
        view.id = reactTag
        if (stateWrapper != null) {
            updateState(view, props ?: ReactStylesDiffMap(emptyMap()), stateWrapper)
        }
        return view
    }

    open fun onDropViewInstance(view: T) {}

    open fun updateState(view: T, props: ReactStylesDiffMap, stateWrapper: StateWrapper): Any? = null

    protected fun setupViewRecycling() {
        recyclingEnabled = true
    }

    protected open fun prepareToRecycleView(reactContext: ThemedReactContext, view: T): T? = view
}

abstract class BaseViewManager<T : View> : ViewManager<T>()

abstract class SimpleViewManager<T : View> : BaseViewManager<T>()

abstract class ViewGroupManager<T : ViewGroup> : BaseViewManager<T>()
