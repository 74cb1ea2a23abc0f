/*
 * Abstract base for the menu hybrid view. Subclasses hold the items, the long-press limits, the
 * trigger and the onAction callback, and implement showMenu. The onAction_cxx bridge converts that
 * callback to and from Func_void_std__string, and createCxxPart pairs the instance with a CxxPart
 * whose native initHybrid creates the HybridData.
 */
package com.jalderix.nitro.cherrystudio.ui

import com.facebook.jni.HybridData
import com.jalderix.nitro.core.HybridObject

/**
 * A Kotlin class representing the CherryMenuView HybridObject.
 * Implement this abstract class to create Kotlin-based instances of CherryMenuView.
 */
@Suppress(
  "KotlinJniMissingFunction", "unused",
  "RedundantSuppression", "RedundantUnitReturnType", "SimpleRedundantLet"
)
abstract class HybridCherryMenuViewSpec: tb.HybridView() {
  companion object {
    protected const val TAG = "HybridCherryMenuViewSpec"
  }

  open class CxxPart(javaPart: HybridCherryMenuViewSpec): HybridObject.CxxPart(javaPart) {
    @Ud.DoNotStrip
    override external fun initHybrid(): HybridData
  }

  // Properties
  abstract var items: Array<NativeMenuItem>
  /**
   * Both long-press limits are read-only here, so only subclasses set their values.
   */
  abstract val longPressMinDuration: Double
  abstract val longPressMaxDistance: Double

  // Events
  abstract var onAction: (String) -> Unit
  abstract var trigger: NativeMenuTrigger

  // Methods
  abstract fun showMenu(): Unit

  // private C++ bridges
  @Suppress("PropertyName", "FunctionName")
  private inline var onAction_cxx: Func_void_std__string
    get() {
      // Each read wraps onAction in a fresh Func_void_std__string_java.
      return Func_void_std__string_java(onAction)
    }
    set(value) {
      // Assignment works directly because Func_void_std__string is a (String) -> Unit.
      onAction = value
    }

  override fun toString(): String {
    return "[HybridObject CherryMenuView]"
  }

  override fun createCxxPart(): CxxPart {
    return CxxPart(this)
  }
}
