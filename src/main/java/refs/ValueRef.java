package refs;

/**
 * A reference to one value.
 */
public final class ValueRef {
    public Object value;

    public ValueRef(Object value) {
        this.value = value;
    }
}
