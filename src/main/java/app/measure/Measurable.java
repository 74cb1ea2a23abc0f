package app.measure;

/**
 * Something that can be measured.
 */
public interface Measurable {
}
