/*
 * Closes a possibly null resource: null returns at once, and an IOException from close is caught
 * and dropped.
 */
package ioutil;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes without reporting failures.
 */
public final class Closeables {
    private Closeables() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
