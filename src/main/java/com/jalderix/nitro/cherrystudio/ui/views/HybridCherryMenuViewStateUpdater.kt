package com.jalderix.nitro.cherrystudio.ui.views

import com.facebook.react.uimanager.StateWrapper
import com.jalderix.nitro.cherrystudio.ui.HybridCherryMenuViewSpec

/**
 * A class that handles shadow node state updates to Props and Modules
 */
@Suppress("KotlinJniMissingFunction")
public abstract class HybridCherryMenuViewStateUpdater {
  companion object {
    /**
     * Body lives in native code; it takes the view spec and the shadow node state together.
     */
    @JvmStatic
    external fun updateViewProps(view: HybridCherryMenuViewSpec, state: StateWrapper)
  }
}
