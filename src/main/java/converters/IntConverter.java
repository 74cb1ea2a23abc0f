package converters;

/**
 * The default converter of Integer values.
 */
public final class IntConverter {
    public static final IntConverter DEFAULT = new IntConverter();

    private IntConverter() {
    }
}
