package refs;

/**
 * A mutable holder of one value.
 */
public final class MutableRef {
    public Object value;
}
