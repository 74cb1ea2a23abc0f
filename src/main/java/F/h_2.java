package F;

import java.util.Iterator;

/**
 * Shared string and error helpers.
 */
public final class h_2 {
    private h_2() {
    }

    /** Joins five strings in order. */
    public static String m(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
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
