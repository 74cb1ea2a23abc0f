/*
 * Lets React Native create, update and drop HybridCherryBackgroundPressView instances as plain
 * Android views under the name CherryBackgroundPressView. createViewInstance builds the hybrid
 * wrapper and stores it as a tag on its underlying View. Each later callback finds the wrapper
 * again through that tag. On a state update, the wrapper is bracketed by beforeUpdate and
 * afterUpdate while native code copies props out of the shadow node state.
 */
package com.jalderix.nitro.cherrystudio.ui.views

import android.view.View
import com.facebook.react.uimanager.ReactStylesDiffMap
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.StateWrapper
import com.facebook.react.uimanager.ThemedReactContext
import com.jalderix.nitro.cherrystudio.R
import com.jalderix.nitro.cherrystudio.ui.HybridCherryBackgroundPressView
import viewrecycling.RecyclableView

/**
 * A class representing the ViewManager for [HybridCherryBackgroundPressView].
 * This will be used by react-native.
 */
@Suppress("KotlinJniMissingFunction")
public class HybridCherryBackgroundPressViewManager : SimpleViewManager<View>() {
  /**
   * Recycling is set up only when the hybrid view class implements RecyclableView, and this check
   * runs once per manager instance.
   */
  init {
    if (RecyclableView::class.java.isAssignableFrom(HybridCherryBackgroundPressView::class.java)) {
      super.setupViewRecycling()
    }
  }

  /**
   * Returns null for any View not made by createViewInstance, because only those carry the wrapper
   * under this tag.
   */
  private fun getHybridView(view: View): HybridCherryBackgroundPressView? = view.getTag(R.id.view_props_state_center_tag) as? HybridCherryBackgroundPressView

  override fun createViewInstance(reactContext: ThemedReactContext): View {
    val view = HybridCherryBackgroundPressView(reactContext)
    return view.view.also { it.setTag(R.id.view_props_state_center_tag, view) }
  }

  override fun getName(): String = "CherryBackgroundPressView"

  /**
   * The wrapper is told first, so it can release its resources before the superclass drops the
   * View.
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
   * Throws when the tag is missing, so state may only reach views this manager created; props are
   * applied before the superclass sees the state.
   */
  override fun updateState(view: View, props: ReactStylesDiffMap, stateWrapper: StateWrapper): Any? {
    val nitroView = getHybridView(view) ?: throw Error("Couldn't find view ${view} in local views table!")
    nitroView.beforeUpdate()
    HybridCherryBackgroundPressViewStateUpdater.updateViewProps(nitroView, stateWrapper)
    nitroView.afterUpdate()
    return super.updateState(view, props, stateWrapper)
  }
}
