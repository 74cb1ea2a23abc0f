package locals;

/**
 * A local value that rarely changes; readers are not tracked.
 */
public final class StaticLocal {
}
