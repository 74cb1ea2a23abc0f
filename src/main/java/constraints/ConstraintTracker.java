package constraints;

/**
 * Tracks a constraint's current state.
 */
public final class ConstraintTracker {
    public volatile Object currentState;
}
