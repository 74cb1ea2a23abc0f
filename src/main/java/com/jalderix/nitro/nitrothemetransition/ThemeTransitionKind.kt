package com.jalderix.nitro.nitrothemetransition

/**
 * Kind of theme transition animation; [value] is the number shared with native code.
 */
public enum class ThemeTransitionKind(val value: Int) {
  /**
   * Numbers run 0 to 15 without gaps and must match the native side.
   */
  FADE(0),
  CIRCULARREVEAL(1),
  CIRCULARREVEALINVERSE(2),
  SLIDE(3),
  SPLIT(4),
  BARNDOOR(5),
  BLINDS(6),
  BLUR(7),
  PIXLATED(8),
  DISSOLVE(9),
  STRIPES(10),
  RIPPLE(11),
  SHATTER(12),
  IRIS(13),
  ZOOM(14),
  LIQUIDGLASS(15);

  companion object
}
