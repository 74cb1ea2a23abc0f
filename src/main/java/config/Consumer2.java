package config;

/**
 * Takes a value and an int code.
 */
public interface Consumer2 {
    void accept(Object value, int code);
}
