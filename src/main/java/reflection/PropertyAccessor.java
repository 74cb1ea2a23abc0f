package reflection;

/**
 * Reads and writes the properties of one record class by index, as its {@link ClassDefinition}
 * numbers them. A Java interface, so that implementations may take the instance as nullable or not.
 */
public interface PropertyAccessor {
    /** Returns the property at {@code index} of {@code instance}, boxed. */
    Object __pika$PropertyGet(Object instance, int index);

    /** Stores {@code value} into the property at {@code index} of {@code instance}. */
    void __pika$PropertySet(Object instance, int index, Object value);
}
