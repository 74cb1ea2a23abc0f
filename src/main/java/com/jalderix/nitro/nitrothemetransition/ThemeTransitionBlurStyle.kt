package com.jalderix.nitro.nitrothemetransition

/**
 * Blur style option of a theme transition; [value] is the number shared with native code.
 */
public enum class ThemeTransitionBlurStyle(val value: Int) {
  /**
   * Numbers are shared with native code; moving entries keeps their values.
   */
  UNIFORM(0),
  SWEEP(1);

  companion object
}
