package streams;

import java.io.Closeable;

/**
 * Closes a resource after a failed use, keeping the use's failure as the one that surfaces.
 */
public final class CloseableUtils {
    private CloseableUtils() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        F9.v5_2.a(closeable, cause);
    }
}
