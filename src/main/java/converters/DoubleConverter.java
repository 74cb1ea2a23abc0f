package converters;

/**
 * The default converter of Double values.
 */
public final class DoubleConverter {
    public static final DoubleConverter DEFAULT = new DoubleConverter();

    private DoubleConverter() {
    }
}
