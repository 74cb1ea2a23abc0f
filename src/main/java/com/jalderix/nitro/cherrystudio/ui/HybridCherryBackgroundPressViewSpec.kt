/*
 * Abstract base for the background-press hybrid view. Subclasses supply enabled, mode and the
 * press callback, and the private onBackgroundPress_cxx bridge converts that callback to and from
 * Func_void. createCxxPart pairs each instance with a CxxPart whose native initHybrid creates the
 * HybridData.
 */
package com.jalderix.nitro.cherrystudio.ui

import com.facebook.jni.HybridData
import com.jalderix.nitro.core.HybridObject

/**
 * A Kotlin class representing the CherryBackgroundPressView HybridObject.
 * Implement this abstract class to create Kotlin-based instances of CherryBackgroundPressView.
 */
@Suppress(
  "KotlinJniMissingFunction", "unused",
  "RedundantSuppression", "RedundantUnitReturnType", "SimpleRedundantLet"
)
abstract class HybridCherryBackgroundPressViewSpec: tb.HybridView() {
  companion object {
    protected const val TAG = "HybridCherryBackgroundPressViewSpec"
  }

  open class CxxPart(javaPart: HybridCherryBackgroundPressViewSpec): HybridObject.CxxPart(javaPart) {
    @Ud.DoNotStrip
    override external fun initHybrid(): HybridData
  }

  // Properties
  abstract var enabled: Boolean
  abstract var mode: BackgroundPressMode
  abstract var onBackgroundPress: () -> Unit

  // private C++ bridges
  @Suppress("PropertyName", "FunctionName")
  private inline var onBackgroundPress_cxx: Func_void
    get() {
      // Each read wraps the current lambda in a new Func_void_java, so repeated reads return
      // different objects.
      return Func_void_java(onBackgroundPress)
    }
    set(value) {
      // A Func_void can be stored directly because it is itself a () -> Unit.
      onBackgroundPress = value
    }

  override fun toString(): String {
    return "[HybridObject CherryBackgroundPressView]"
  }

  override fun createCxxPart(): CxxPart {
    return CxxPart(this)
  }
}
