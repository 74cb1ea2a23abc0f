package com.jalderix.nitro.cherrystudio.ui

/**
 * What opens a native menu; [value] is the number shared with native code.
 */
public enum class NativeMenuTrigger(val value: Int) {
  /**
   * The numbers are shared with native code, so entries must keep them when renamed or reordered.
   */
  TAP(0),
  LONGPRESS(1);

  companion object
}
