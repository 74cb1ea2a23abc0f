package app.datetime;

/**
 * A date style.
 */
public enum DateStyle {
    FULL,
    LONG,
    MEDIUM,
    SHORT,
    NONE
}
