package defaults;

/**
 * A config with default values.
 */
public final class DefaultConfig {
}
