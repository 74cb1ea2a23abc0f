/*
 * Holds one shared instance; the private constructor allows no other.
 */
package defaults;

/**
 * The default value.
 */
public final class DefaultValue {
    public static final DefaultValue INSTANCE = new DefaultValue();

    private DefaultValue() {
    }
}
