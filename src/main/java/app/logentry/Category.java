package app.logentry;

/**
 * The error code a log record carries.
 */
public enum Category {
    None("None");

    public final String value;

    Category(String value) {
        this.value = value;
    }
}
