package com.jalderix.nitro.cherrystudio.ui.views

import com.facebook.react.uimanager.StateWrapper
import com.jalderix.nitro.cherrystudio.ui.HybridCherryBackgroundPressViewSpec

/**
 * A class that handles shadow node state updates to Props and Modules
 */
@Suppress("KotlinJniMissingFunction")
public abstract class HybridCherryBackgroundPressViewStateUpdater {
  companion object {
    @JvmStatic
    external fun updateViewProps(view: HybridCherryBackgroundPressViewSpec, state: StateWrapper)
  }
}
