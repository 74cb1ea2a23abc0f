package app.time;

/**
 * A calendar date and time: the scanned value it was made from.
 */
public final class DateTimeValue {
    public final Object value;

    public DateTimeValue(Object value) {
        this.value = value;
    }
}
