/*
 * Immutable holder for three untyped values, set once in the constructor.
 */
package app.tuples;

/**
 * Three values.
 */
public final class ObjectTriple {
    public final Object first;
    public final Object second;
    public final Object third;

    public ObjectTriple(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
