/*
 * Backs the background-press hybrid view with one CherryBackgroundPressView. Each property reads
 * and writes that container's state, and view hands the same container to the host.
 */
package com.jalderix.nitro.cherrystudio.ui

import android.view.View
import com.facebook.react.uimanager.ThemedReactContext

@Suppress(
  "KotlinJniMissingFunction",
  "unused",
  "RedundantSuppression",
  "RedundantUnitReturnType",
  "SimpleRedundantLet"
)
class HybridCherryBackgroundPressView(reactContext: ThemedReactContext? = null) : HybridCherryBackgroundPressViewSpec() {
  /**
   * A null context throws IllegalStateException during construction, even though the parameter
   * defaults to null.
   */
  private val container: CherryBackgroundPressView =
    reactContext?.let { CherryBackgroundPressView(it) }
      ?: run { throw IllegalStateException("ThemedReactContext is required") }

  /**
   * enabled is stored as the container's recognitionEnabled flag.
   */
  override var enabled: Boolean
    get() = container.recognitionEnabled
    set(value) { container.recognitionEnabled = value }

  override var mode: BackgroundPressMode
    get() = container.mode
    set(value) { container.mode = value }

  override var onBackgroundPress: () -> Unit
    get() = container.onBackgroundPress
    set(value) { container.onBackgroundPress = value }

  override val view: View
    get() = container
}
