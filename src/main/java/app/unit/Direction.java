package app.unit;

/**
 * Layout direction.
 */
public enum Direction {
    Ltr,
    Rtl
}
