package com.jalderix.nitro.nitrothemetransition

/**
 * Direction option of a theme transition; [value] is the number shared with native code.
 */
public enum class ThemeTransitionDirection(val value: Int) {
  /**
   * Numbers are shared with native code; moving entries keeps their values.
   */
  TOP(0),
  BOTTOM(1),
  LEFT(2),
  RIGHT(3);

  companion object
}
