package app.shared;

import android.os.Looper;

/**
 * Whether the caller runs on the main thread.
 */
public final class VersionCheck {
    private VersionCheck() {
    }

    public static boolean isSupported() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
