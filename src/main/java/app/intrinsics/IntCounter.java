package app.intrinsics;

/**
 * A mutable int shared between callbacks.
 */
public final class IntCounter {
    public int value;
}
