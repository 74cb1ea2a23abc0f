package app.flow;

/**
 * Builds state holders.
 */
public final class Flows {
    private Flows() {
    }

    public static MutableValue stateOf(Object value) {
        return new MutableValue(value);
    }
}
