package inject;

/**
 * Gives a value.
 */
public interface ValueSource {
    Object get();
}
