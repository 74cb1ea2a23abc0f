/*
 * Background-press modes, each tied to a fixed integer code.
 */
package com.jalderix.nitro.cherrystudio.ui

enum class BackgroundPressMode(val value: Int) {
  BACKGROUND(0),
  EXCLUSION(1);

  companion object {
    fun fromInt(value: Int): BackgroundPressMode {
      val mapping = entries.associateBy(BackgroundPressMode::value)
      // A code with no match, such as 2, makes the !! throw NullPointerException.
      return mapping[value]!!
    }
  }
}
