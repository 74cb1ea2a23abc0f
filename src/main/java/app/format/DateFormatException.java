package app.format;

/**
 * A date format that cannot be used, with its error code.
 */
public final class DateFormatException extends Exception {
    public final int code;

    public DateFormatException(String message, int code) {
        super(message);
        this.code = code;
    }
}
