package app.kreflect;

/**
 * A reference to a property, by name.
 */
public interface PropertyRef {
    String getName();
}
