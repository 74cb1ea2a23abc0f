package lifecycle;

/**
 * Notes when a view stays detached; generation tells a check from a later one.
 */
public final class AttachTracker {
    public int generation;
    public boolean detached;
}
