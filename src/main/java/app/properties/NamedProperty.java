package app.properties;

/**
 * A defined property, by name.
 */
public final class NamedProperty {
    public final String name;

    public NamedProperty(String name) {
        this.name = name;
    }
}
