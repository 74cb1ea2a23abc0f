/*
 * Turns a failed runtime check into an IllegalStateException carrying its message.
 */
package app.runtime;

/**
 * Failed runtime checks.
 */
public final class RuntimeChecks {
    private RuntimeChecks() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
