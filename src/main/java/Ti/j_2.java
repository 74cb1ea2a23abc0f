package Ti;

/**
 * Parameter checks.
 */
public final class j_2 {
    private j_2() {
    }

    /** Throws when the named value is null. */
    public static void g(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
