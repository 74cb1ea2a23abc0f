package com.jalderix.nitro.cherrystudio.ui

import android.view.ViewGroup
import com.facebook.react.uimanager.ReactStylesDiffMap
import com.facebook.react.uimanager.StateWrapper
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.jalderix.nitro.cherrystudio.ui.views.HybridCherryMenuViewManager

/**
 * Registers CherryMenuView as a view that holds children; making, updating and dropping its views
 * is left to the Nitro view manager.
 */
class CherryMenuViewManager : ViewGroupManager<ViewGroup>() {
  private val nitroManager = HybridCherryMenuViewManager()

  override fun getName(): String = nitroManager.getName()

  override fun createViewInstance(reactContext: ThemedReactContext): ViewGroup =
    nitroManager.createView(ViewGroup.NO_ID, reactContext, null, null) as ViewGroup

  override fun onDropViewInstance(view: ViewGroup) = nitroManager.onDropViewInstance(view)

  override fun updateState(view: ViewGroup, props: ReactStylesDiffMap, stateWrapper: StateWrapper): Any? =
    nitroManager.updateState(view, props, stateWrapper)
}
