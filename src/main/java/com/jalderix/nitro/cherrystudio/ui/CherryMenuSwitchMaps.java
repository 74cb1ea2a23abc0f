/*
 * Builds two tables that map each ordinal of NativeMenuTrigger and NativeMenuIcon to a fixed case
 * number starting at 1, so switches can branch on these ints; any ordinal left unmapped keeps the
 * value 0.
 */
package com.jalderix.nitro.cherrystudio.ui;

/** Ordinal lookup tables for switches over NativeMenuTrigger and NativeMenuIcon. */
public abstract class CherryMenuSwitchMaps {
  public static final int[] $SwitchMap$com$jalderix$nitro$cherrystudio$ui$NativeMenuTrigger;
  public static final int[] $SwitchMap$com$jalderix$nitro$cherrystudio$ui$NativeMenuIcon;

  static {
    int[] triggerMap = new int[NativeMenuTrigger.values().length];
    try {
      // Each constant has its own try, so a missing constant's NoSuchFieldError skips only that
      // entry and leaves 0 there.
      triggerMap[NativeMenuTrigger.TAP.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      triggerMap[NativeMenuTrigger.LONGPRESS.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$jalderix$nitro$cherrystudio$ui$NativeMenuTrigger = triggerMap;
    int[] iconMap = new int[NativeMenuIcon.values().length];
    try {
      iconMap[NativeMenuIcon.NONE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      iconMap[NativeMenuIcon.BRANCH.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$jalderix$nitro$cherrystudio$ui$NativeMenuIcon = iconMap;
  }

  public CherryMenuSwitchMaps() {
    super();
  }
}
