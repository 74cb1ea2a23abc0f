package converters;

/**
 * The default converter of String values.
 */
public final class StringConverter {
    public static final StringConverter DEFAULT = new StringConverter();

    private StringConverter() {
    }
}
