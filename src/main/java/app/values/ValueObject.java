package app.values;

/**
 * A value described by a class definition.
 */
public interface ValueObject {
}
