package internal;

/**
 * A mutable int shared with a lambda.
 */
public final class ImageHandle {
    public int value;
}
