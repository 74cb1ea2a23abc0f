package app.converters;

/**
 * Converts one value.
 */
public interface Converter {
    Object convert(Object value);
}
