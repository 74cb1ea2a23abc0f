/*
 * Carries every setting for one theme transition as an immutable value, passed to
 * HybridThemeTransitionSpec.commit. Native code builds it through fromCpp, turning C++ struct
 * fields into Kotlin enums and doubles in one fixed parameter order.
 */
package com.jalderix.nitro.nitrothemetransition

/**
 * Represents a Kotlin data class `ThemeTransitionOptions`, bridged to a C++ struct.
 * This is a Nitro Type.
 */
@Suppress(
  "KotlinJniMissingFunction", "PropertyName", "RedundantSuppression", "FunctionName"
)
data class ThemeTransitionOptions(
  val kind: ThemeTransitionKind,
  val durationMs: Double,
  val originX: Double,
  val originY: Double,
  val settleFrames: Double,
  val direction: ThemeTransitionDirection,
  val angleDeg: Double,
  val shape: ThemeTransitionShape,
  val blurStyle: ThemeTransitionBlurStyle,
  val bands: Double
) {
  companion object {
    /**
     * Constructor called from C++
     */
    @JvmStatic
    private fun fromCpp(kind: ThemeTransitionKind, durationMs: Double, originX: Double, originY: Double, settleFrames: Double, direction: ThemeTransitionDirection, angleDeg: Double, shape: ThemeTransitionShape, blurStyle: ThemeTransitionBlurStyle, bands: Double): ThemeTransitionOptions {
      // Arguments go to the primary constructor in the same order, so reordering fields changes
      // the signature native code calls.
      return ThemeTransitionOptions(kind, durationMs, originX, originY, settleFrames, direction, angleDeg, shape, blurStyle, bands)
    }
  }
}
