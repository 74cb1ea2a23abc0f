package util;

import android.util.Log;

/**
 * Logging with a tag. Debug and higher levels are always on; lower levels follow
 * {@link Log#isLoggable}.
 */
public final class LogFilter {
    private LogFilter() {
    }

    public static boolean isLoggable(int level, String tag) {
        return level >= Log.DEBUG || Log.isLoggable(tag, level);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
