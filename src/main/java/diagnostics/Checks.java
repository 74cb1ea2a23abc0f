/*
 * Reports a broken state by throwing IllegalStateException with the given message.
 */
package diagnostics;

public final class Checks {
    private Checks() {
    }

    /** Throws IllegalStateException with message. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
