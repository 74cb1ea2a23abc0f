package converters;

/**
 * The default converter of Boolean values.
 */
public final class BooleanConverter {
    public static final BooleanConverter DEFAULT = new BooleanConverter();

    private BooleanConverter() {
    }
}
