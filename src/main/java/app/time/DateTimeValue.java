package app.time;

/**
 * A calendar date and time.
 */
public final class DateTimeValue {
}
