package converters;

/**
 * The default converter of Long values.
 */
public final class LongConverter {
    public static final LongConverter DEFAULT = new LongConverter();

    private LongConverter() {
    }
}
