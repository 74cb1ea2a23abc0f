package app.lang;

/**
 * A type that renders itself as source text.
 */
public interface Describable {
    /** The text, or null to fall back to toString; primitives become wrappers when asked. */
    String describe(boolean convertPrimitiveToWrapper);
}
