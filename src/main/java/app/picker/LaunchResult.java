package app.picker;

/**
 * The outcome of a camera launch.
 */
public final class LaunchResult {
    public final Object value;

    public LaunchResult(Object value) {
        this.value = value;
    }
}
