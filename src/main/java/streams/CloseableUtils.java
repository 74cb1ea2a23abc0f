package streams;

import java.io.Closeable;

import kotlin.jdk7.AutoCloseableKt;

/**
 * Closes a resource after a failed use, keeping the use's failure as the one that surfaces.
 */
public final class CloseableUtils {
    private CloseableUtils() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        AutoCloseableKt.closeFinally(closeable, cause);
    }
}
