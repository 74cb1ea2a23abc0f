/*
 * A singleton; the private constructor stops other classes from making instances.
 */
package settings;

/**
 * The default settings.
 */
public final class DefaultSettings {
    public static final DefaultSettings INSTANCE = new DefaultSettings();

    private DefaultSettings() {
    }
}
