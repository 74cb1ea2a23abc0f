package app.datetime;

/**
 * A date-and-time style.
 */
public enum DateTimeStyle {
    FULL,
    LONG,
    MEDIUM,
    SHORT,
    NONE
}
