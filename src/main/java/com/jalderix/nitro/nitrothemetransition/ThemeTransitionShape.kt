package com.jalderix.nitro.nitrothemetransition

/**
 * Shape option of a theme transition; [value] is the number shared with native code.
 */
public enum class ThemeTransitionShape(val value: Int) {
  /**
   * Numbers are shared with native code; moving entries keeps their values.
   */
  CIRCLE(0),
  DIAMOND(1),
  HEXAGON(2),
  ROUNDEDRECT(3);

  companion object
}
