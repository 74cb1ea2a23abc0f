package glutil;

/**
 * Checks that GL work runs initialized and on the GL thread.
 */
public final class GlChecks {
    private GlChecks() {
    }

    /** Throws IllegalStateException when initialized differs from expected. */
    public static void checkInitialized(boolean initialized, boolean expected) {
        if (initialized != expected) {
            throw new IllegalStateException(expected ? "OpenGlRenderer is not initialized" : "OpenGlRenderer is already initialized");
        }
    }

    /** Throws IllegalStateException off the given GL thread. */
    public static void checkGlThread(Thread glThread) {
        if (Thread.currentThread() != glThread) {
            throw new IllegalStateException("Method call must be called on the GL thread.");
        }
    }
}
