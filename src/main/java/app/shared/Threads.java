package app.shared;

import android.os.Looper;

/**
 * Whether the caller runs on the main thread.
 */
public final class Threads {
    private Threads() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
