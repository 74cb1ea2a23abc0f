/*
 * Registers HybridCherryMenuView with React Native as the view type CherryMenuView, handing the
 * framework the wrapper's inner View while keeping the wrapper reachable through a View tag.
 * Updates from the shadow node state go through HybridCherryMenuViewStateUpdater's native call,
 * wrapped by the view's beforeUpdate and afterUpdate hooks.
 */
package com.jalderix.nitro.cherrystudio.ui.views

import android.view.View
import com.facebook.react.uimanager.ReactStylesDiffMap
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.StateWrapper
import com.facebook.react.uimanager.ThemedReactContext
import com.jalderix.nitro.cherrystudio.R
import com.jalderix.nitro.cherrystudio.ui.HybridCherryMenuView
import viewrecycling.RecyclableView

/**
 * A class representing the ViewManager for [HybridCherryMenuView].
 * This will be used by react-native.
 */
@Suppress("KotlinJniMissingFunction")
public class HybridCherryMenuViewManager : SimpleViewManager<View>() {
  /**
   * Enables view recycling only if HybridCherryMenuView is a RecyclableView.
   */
  init {
    if (RecyclableView::class.java.isAssignableFrom(HybridCherryMenuView::class.java)) {
      super.setupViewRecycling()
    }
  }

  /**
   * A safe cast, so a View with a missing or foreign tag yields null rather than throwing here.
   */
  private fun getHybridView(view: View): HybridCherryMenuView? = view.getTag(R.id.view_props_state_center_tag) as? HybridCherryMenuView

  override fun createViewInstance(reactContext: ThemedReactContext): View {
    val view = HybridCherryMenuView(reactContext)
    return view.view.also { it.setTag(R.id.view_props_state_center_tag, view) }
  }

  override fun getName(): String = "CherryMenuView"

  /**
   * Views without the tag are still passed to the superclass; only the onDropView hook is skipped.
   */
  override fun onDropViewInstance(view: View) {
    getHybridView(view)?.onDropView()
    super.onDropViewInstance(view)
  }

  override fun prepareToRecycleView(reactContext: ThemedReactContext, view: View): View? {
    super.prepareToRecycleView(reactContext, view)
    getHybridView(view)
    return null
  }

  /**
   * Pulling props from the state wrapper happens between beforeUpdate and afterUpdate, so the view
   * sees them as one batch.
   */
  override fun updateState(view: View, props: ReactStylesDiffMap, stateWrapper: StateWrapper): Any? {
    val nitroView = getHybridView(view) ?: throw Error("Couldn't find view ${view} in local views table!")
    nitroView.beforeUpdate()
    HybridCherryMenuViewStateUpdater.updateViewProps(nitroView, stateWrapper)
    nitroView.afterUpdate()
    return super.updateState(view, props, stateWrapper)
  }
}
