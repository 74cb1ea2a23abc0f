/*
 * Menu item icon kinds, each with a fixed integer code.
 */
package com.jalderix.nitro.cherrystudio.ui

enum class NativeMenuIcon(val value: Int) {
  NONE(0),
  BRANCH(1);

  companion object {
    fun fromInt(value: Int): NativeMenuIcon {
      val mapping = entries.associateBy(NativeMenuIcon::value)
      // Any code other than 0 or 1 throws NullPointerException.
      return mapping[value]!!
    }
  }
}
