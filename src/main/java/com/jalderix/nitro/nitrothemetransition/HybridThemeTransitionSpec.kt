/*
 * Defines the Kotlin half of a theme transition object reachable from C++, which a subclass
 * completes by implementing begin, abort and commit. createCxxPart pairs each instance with a
 * CxxPart whose native initHybrid sets up the matching C++ state.
 */
package com.jalderix.nitro.nitrothemetransition

import app.annotation.TabsAnnotation
import com.facebook.jni.HybridData
import com.jalderix.nitro.core.HybridObject
import com.jalderix.nitro.core.Promise

/**
 * A class implementation that bridges [HybridThemeTransitionSpec] between C++ and Kotlin.
 * This is a Hybrid C++ HybridThemeTransitionSpec wrapper written in Kotlin.
 */
@Suppress(
  "KotlinJniMissingFunction", "unused", "RedundantSuppression", "RedundantUnitReturnType", "SimpleRedundantLet"
)
abstract class HybridThemeTransitionSpec: HybridObject() {
  companion object {
    protected const val TAG = "HybridThemeTransitionSpec"
  }

  /**
   * Open so generated or custom subclasses can extend the native part, while still being bound to
   * this Kotlin object.
   */
  open class CxxPart: HybridObject.CxxPart {
    @TabsAnnotation
    external override fun initHybrid(): HybridData

    constructor(javaPart: HybridThemeTransitionSpec): super(javaPart)
  }

  override fun toString(): String = "[HybridObject ThemeTransition]"

  override fun createCxxPart(): HybridThemeTransitionSpec.CxxPart {
    return HybridThemeTransitionSpec.CxxPart(this)
  }

  // Methods
  abstract fun begin(): Boolean

  abstract fun abort(): Unit

  /**
   * Takes the full option set and returns a Promise that completes with no value.
   */
  abstract fun commit(options: ThemeTransitionOptions): Promise<Unit>
}
