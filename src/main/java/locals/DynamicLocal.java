package locals;

/**
 * A local value whose changes are tracked where it is read.
 */
public final class DynamicLocal {
}
