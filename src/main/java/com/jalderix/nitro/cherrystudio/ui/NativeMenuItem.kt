package com.jalderix.nitro.cherrystudio.ui

/**
 * Represents a Kotlin data class `NativeMenuItem`, bridged to a C++ struct.
 * This is a Nitro Type.
 */
@Suppress(
  "KotlinJniMissingFunction", "PropertyName", "RedundantSuppression", "FunctionName"
)
data class NativeMenuItem(
  val group: String,
  val checked: com.jalderix.nitro.cherrystudio.ui.NativeMenuCheckedState,
  val destructive: Boolean,
  val disabled: Boolean,
  val icon: com.jalderix.nitro.cherrystudio.ui.NativeMenuIcon,
  val id: String,
  val label: String
) {
  companion object {
    /**
     * Constructor called from C++
     */
    @JvmStatic
    private fun fromCpp(group: String, checked: com.jalderix.nitro.cherrystudio.ui.NativeMenuCheckedState, destructive: Boolean, disabled: Boolean, icon: com.jalderix.nitro.cherrystudio.ui.NativeMenuIcon, id: String, label: String): NativeMenuItem {
      // Arguments are positional, and group, id and label are all String, so any change to the
      // constructor order must be matched here or values swap without a compile error.
      return NativeMenuItem(group, checked, destructive, disabled, icon, id, label)
    }
  }
}
