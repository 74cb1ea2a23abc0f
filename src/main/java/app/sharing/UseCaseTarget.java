package app.sharing;

/**
 * The stream-sharing use case, as a config's target class.
 */
public final class UseCaseTarget {
}
