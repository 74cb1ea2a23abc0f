package F;

import java.util.Iterator;

/**
 * Shared error helpers.
 */
public final class h_2 {
    private h_2() {
    }

    /** The error for an element of the wrong type met while iterating. */
    public static RuntimeException k(Iterator iterator) {
        return new ClassCastException();
    }

    /** Checks that value is not null. */
    public static void x(Object value) {
        java.util.Objects.requireNonNull(value);
    }
}
