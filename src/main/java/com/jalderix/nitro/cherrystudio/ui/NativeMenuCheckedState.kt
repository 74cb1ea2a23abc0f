/*
 * Checked states of a menu item, each with a fixed integer code.
 */
package com.jalderix.nitro.cherrystudio.ui

enum class NativeMenuCheckedState(val value: Int) {
  NONE(0),
  OFF(1),
  ON(2);

  companion object {
    fun fromInt(value: Int): NativeMenuCheckedState {
      val mapping = entries.associateBy(NativeMenuCheckedState::value)
      // Codes other than 0, 1 or 2 throw NullPointerException.
      return mapping[value]!!
    }
  }
}
