package app.camera;

/**
 * A holder with nothing set yet.
 */
public final class DefaultHolder {
    public Object value;
}
